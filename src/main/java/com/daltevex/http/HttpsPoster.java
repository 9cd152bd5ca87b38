/*
 * Sends key/value pairs as a form-encoded POST body over HTTPS and returns true when the reply
 * starts with '0'; unlike the plain poster, no connect timeout is set.
 */
package com.daltevex.http;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

public final class HttpsPoster implements Poster {
	private final URL url;

	public HttpsPoster(String host) throws MalformedURLException {
		url = new URL(host);
	}

	@Override
	public final boolean post(String[][] params) throws IOException {
		int i, l;
		boolean res;
		String[] o;
		StringBuilder params_query = new StringBuilder(128);
		OutputStreamWriter osw;
		InputStreamReader isr;
		HttpsURLConnection connection;
		for(i = 0, l = params.length; i < l; i++) {
			o = params[i];
			if(o.length != 2) continue;
			params_query.append(URLEncoder.encode(o[0], "UTF-8")).append('=');
			params_query.append(URLEncoder.encode(o[1], "UTF-8")).append('&');
		}
		l = params_query.length();
		params_query.delete(l - 1, l);
		osw = null;
		isr = null;
		connection = null;
		try {
			// An http: URL yields a plain HttpURLConnection, so this cast throws
			// ClassCastException; the URL must use https.
			connection = (HttpsURLConnection) url.openConnection();
			// With doOutput set, asking for the output stream sends a request body, which makes
			// the method POST instead of GET.
			connection.setDoOutput(true);
			osw = new OutputStreamWriter(connection.getOutputStream());
			osw.write(params_query.toString());
			osw.flush();
			isr = new InputStreamReader(connection.getInputStream());
			// Only the first character of the reply is read; '0' gives true, and any other
			// character or an empty body (-1) gives false.
			res = isr.read() == '0';
		} finally {
			if(osw != null) osw.close();
			if(isr != null) isr.close();
			if(connection != null) connection.disconnect();
		}
		return res;
	}
}
