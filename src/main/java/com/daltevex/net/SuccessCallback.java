/*
 * Callback interface with one no-argument method, onSuccess, returning nothing.
 */
package com.daltevex.net;

public interface SuccessCallback {
	public void onSuccess();
}
