package com.drarivik.kinghelper.firewall;

import android.content.ContentValues;
import android.util.Log;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.net.http.client.util.HttpGetTask;

import org.json.JSONObject;

/**
 * The cloud's verdict on one logged SMS: is_spam 1, 2 or 3 names the kind of spam, which becomes
 * the log row's description; 0 is clean; -1 means the cloud does not know the SMS, so its body is
 * sent up with the /sms2 url.
 */
final class CloudCheckCallback implements HttpGetTask.Callback
{
	final CloudCheckService context;
	final int id;
	final String number;
	final String body;
	/** The description the row has while it is unclassified. */
	final String type;
	final CloudCheckService service;
	final String urlPostSms;

	CloudCheckCallback(CloudCheckService context, int id, String number, String body, String type,
			CloudCheckService service, String urlPostSms)
	{
		this.context = context;
		this.id = id;
		this.number = number;
		this.body = body;
		this.type = type;
		this.service = service;
		this.urlPostSms = urlPostSms;
	}

	@Override
	public void onResult(String result)
	{
		// null: the request failed; the row is checked again on the next start.
		if (result == null)
			return;
		try
		{
			JSONObject jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("is_spam");
			// Any other code, including 0, leaves the row as it is.
			if (code == 1 || code == 2 || code == 3)
			{
				ContentValues values = new ContentValues();
				values.put("firewall_log_description", jsonObj.getString("name"));
				FirewallLogDb.init(context);
				// The update applies only while the description is still type, so a row that was
				// classified or changed meanwhile keeps its value.
				FirewallLogDb.update(values, "_id=? AND firewall_log_description=?",
						new String[] { String.valueOf(id), type });
			} else if (code == -1)
			{
				// The reply of this request is not read.
				new HttpGetTask().execute(urlPostSms);
			}
		} catch (Exception ex)
		{
			// A reply that is not JSON, or that lacks is_spam or name, is logged, and the row is
			// left unchanged.
			Log.e("couldCheck", "bad reply for " + number + ": " + result, ex);
		}
	}
}
