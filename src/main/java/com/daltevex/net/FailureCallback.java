/*
 * Callback interface with one no-argument method, onFailure, returning nothing.
 */
package com.daltevex.net;

public interface FailureCallback {
	public void onFailure();
}
