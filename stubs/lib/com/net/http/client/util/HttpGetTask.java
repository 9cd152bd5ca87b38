package com.net.http.client.util;

import android.os.AsyncTask;

/**
 * Stands in for the HTTP helper library's background GET (com.net.http.client.util), which no
 * package registry serves: execute(url) GETs the url on a worker thread and hands the reply body,
 * or null when the request failed, to the callback on the main thread. It is compiled into the app
 * from the source root stubs/lib.
 */
public class HttpGetTask extends AsyncTask<String, Void, String> {

	/** Receives the reply of the GET. */
	public interface Callback {
		void onResult(String result);
	}

	private Callback callback;

	public HttpGetTask() {
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			return HttpHelper.doGet(urls[0]);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (callback != null) {
			callback.onResult(result);
		}
	}
}
