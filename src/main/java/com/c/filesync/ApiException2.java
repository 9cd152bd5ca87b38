/*
 * Checked exception that carries a ResultCode2 alongside an optional message, so callers can act
 * on the specific server result.
 */
package com.c.filesync;

public final class ApiException2 extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	private ResultCode2 code;
	
	public ApiException2(ResultCode2 code, String msg) {
			super(msg);
			this.code = code;
	}
	
	public ApiException2(ResultCode2 code) {
		super();
		this.code = code;
	}
	
	private ResultCode2 getCode() {
		return this.code;
	}
	
}
