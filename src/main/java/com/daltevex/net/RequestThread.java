/*
 * Performs one GET request to the owner's base URL followed by the given query. It logs a warning
 * for any non-200 status and an error for I/O failures, so nothing is thrown to the caller.
 */
package com.daltevex.net;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class RequestThread extends Thread {
	final CachingRequester owner;
	private final String url;
	private final SuccessCallback onSuccess;
	private final FailureCallback onFailure;

	RequestThread(CachingRequester cr, String url, SuccessCallback sc,
			FailureCallback fc) {
		owner = cr;
		this.url = url;
		this.onSuccess = sc;
		this.onFailure = fc;
	}

	@Override
	public final void run() {
		HttpURLConnection c = null;
		try {
			// getResponseCode() is what actually connects and sends the request; the response body
			// is never read.
			c = (HttpURLConnection) (new URL(owner.baseUrl.concat(url))
					.openConnection());
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.w(getClass().getName(), "error!");
			}
		} catch (IOException e) {
			Log.e(getClass().getName(), e.toString());
		} finally {
			// Runs after an exception too, so the connection is always released.
			if (null != c)
				c.disconnect();
		}
	}
}
