package com.ixvatra.security.sync.account;

import com.c.filesync.ApiClient;
import com.c.filesync.HttpRequest;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Registers a cloud account on the drive server: POST /xsvr/register (phone, password as a form)
 * answers {"code":n} with the codes RegisterHandler knows; 1 when there is no answer.
 */
public final class AccountService {
	public Integer register(final String phone, final String password) {
		final HttpRequest http = new HttpRequest();
		try {
			http.connect(ApiClient.buildUrl("/xsvr/register"));
			// Both fields are URL-encoded as UTF-8, so symbols in the password survive the form
			// body.
			final String form = "phone=" + URLEncoder.encode(phone, "UTF-8") + "&password="
					+ URLEncoder.encode(password, "UTF-8");
			final String reply = ApiClient.readStream(http.post(form.getBytes("UTF-8")));
			return new JSONObject(reply).getInt("code");
		} catch (final Exception e) {
			return 1;
		} finally {
			// Releases the connection on every path, including failures.
			http.release();
		}
	}
}
