package com.daltevex.mosecurity.model;

/**
 * Holds an immutable code and message pair.
 */
public final class ErrorDetail {
	public final int code;
	public final String message;

	private ErrorDetail(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
