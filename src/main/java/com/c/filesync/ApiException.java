/*
 * Checked exception that carries the ResultCode of a failed server call. The public constructor
 * sets no message, so getMessage returns null.
 */
package com.c.filesync;

public final class ApiException extends Exception
{	
	private ApiException (ResultCode code, String message)
	{
		super (message);
		this.code = code;
	}

	public ApiException (ResultCode code)
	{
		this.code = code;
	}
	
	private ResultCode getCode ()
	{
		return code;
	}
	
	private static final long serialVersionUID = 1L;
	private ResultCode code;
}
