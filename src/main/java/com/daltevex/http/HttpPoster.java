/*
 * Sends key/value pairs as a form-encoded POST body to one fixed URL and returns true only when
 * the reply's first character is '0'.
 */
package com.daltevex.http;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public final class HttpPoster implements Poster {
	private final URL url;

	private HttpPoster(String path) throws MalformedURLException {
		url = new URL(path);
	}
	
	/**
	 * Pairs whose array length is not 2 are skipped. Each key and value is URL-encoded as UTF-8
	 * and joined as k=v&k=v, so {{"a","b c"}} becomes a=b+c.
	 */
	@Override
	public final boolean post(String[][] params) throws IOException {
		int i, l;
		boolean res;
		String[] o;
		StringBuilder params_query = new StringBuilder(128);
		OutputStreamWriter osw;
		InputStreamReader isr;
		HttpURLConnection connection;
		for(i = 0, l = params.length; i < l; i++) {
			o = params[i];
			if(o.length != 2) continue;
			params_query.append(URLEncoder.encode(o[0], "UTF-8")).append('=');
			params_query.append(URLEncoder.encode(o[1], "UTF-8")).append('&');
		}
		// Removes the trailing '&' left by the loop.
		l = params_query.length();
		params_query.delete(l - 1, l);
		osw = null;
		isr = null;
		connection = null;
		try {
			connection = (HttpURLConnection) url.openConnection();
			// The 8000 ms limit covers only establishing the connection; reading the reply has no
			// timeout set here.
			connection.setConnectTimeout(8000);
			connection.setDoOutput(true);
			osw = new OutputStreamWriter(connection.getOutputStream());
			osw.write(params_query.toString());
			osw.flush();
			isr = new InputStreamReader(connection.getInputStream());
			// read() returns -1 on an empty body, which gives false.
			res = isr.read() == 0x30;
		} finally {
			if(osw != null) osw.close();
			if(isr != null) isr.close();
			if(connection != null) connection.disconnect();
		}
		return res;
	}
}
