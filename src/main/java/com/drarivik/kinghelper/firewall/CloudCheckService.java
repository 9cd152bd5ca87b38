/*
 * On start, re-checks logged firewall entries marked with the "unknown" rule type against a remote
 * server, but only when the security cloud plan setting is on and a network is available. For each
 * row it builds a check URL from the normalized, URL-encoded number, a hash of the body and the
 * value from NetworkUtils.getImei. It runs that URL in an HttpGetTask whose CloudCheckCallback
 * gets the row details and a second URL that carries the encoded body. queryCloudVerdict does the
 * same check synchronously for one message and maps the JSON reply onto a FirewallMatchResult.
 */
package com.drarivik.kinghelper.firewall;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;
import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.net.http.client.util.HttpGetTask;
import com.net.http.client.util.HttpHelper;

import org.json.JSONObject;

public class CloudCheckService extends Service {
	private static final String TAG ="CloudCheckService";
	
	/** Default preferences: host[:port] of the SMS cloud-check server, in place of DEFAULT_HOST. */
	public static final String PREF_CLOUD_CHECK_HOST = "sms_cloud_check_host";
	/**
	 * Used when the host preference is not set.
	 */
	private static final String DEFAULT_HOST = "sms.cloud-check.example";

	/**
	 * In queryCloudVerdict the $ placeholders are replaced with the host, encoded number, hash and
	 * IMEI value. The onStart loop builds the same URLs by concatenation.
	 */
	private static final String SMS_CHECK_URL_TEMPLATE = "http://$HOST/sms?n=$NUM&h=$HASH&u=$IMEI";
	private static final String SMS_CONTENT_URL_TEMPLATE = "http://$HOST/sms2?n=$NUM&c=$CONTENT&h=$HASH&u=$IMEI";

	static String getHost(Context context) {
		// Read on every call, so a changed host applies to the next URL built.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_CLOUD_CHECK_HOST, DEFAULT_HOST);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Started-only service; binding returns no interface.
		return null;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		
		super.onStart(intent, startId);
		Log.e(TAG, "onStart");
		
		// FirewallSettings needs its context set before the plan flag is read.
		FirewallSettings.setContext(this);
		if(!FirewallSettings.isJoinSecurityCloudPlan() || !NetworkUtils.isNetworkAvailable(this))
			return; 
		
		 // The log database is initialised before it is queried.
		 FirewallLogDb.init(this); 

		String type = getString(R.string.firewall_rule_type_unkown);
		// Matches rows whose description equals the localized unknown-type label. The same label
		// is passed to each callback.
		Cursor c = FirewallLogDb.query("firewall_log_description =?", new String[] {type}, null);
		
        if (c != null) {
    		Log.e(TAG, "startCheck cursor.getCount="+c.getCount());

            while (c.moveToNext()) {
                int id = c.getInt(c.getColumnIndex("_id"));
                String num =  c.getString(c.getColumnIndex("address"));
                String content =  c.getString(c.getColumnIndex("body"));
                
        		String encodedNum = NetworkUtils.encodeUrl(AddressUtils.normalize(num));

        		// The hash is taken over content.getBytes(), which uses the platform default
        		// charset.
        		String hash = NetworkUtils.hash(content.getBytes());
              
        		String imei = NetworkUtils.getImei(this);
          
        		String urlCheck = "http://" + getHost(this) + "/sms?n=" + encodedNum
        				+ "&h=" + hash + "&u=" + imei;

        		String urlPostSms = "http://" + getHost(this) + "/sms2?n=" + encodedNum
        				+ "&c=" + NetworkUtils.encodeUrl(content)
        				+ "&h=" + hash + "&u=" + imei;
                
                
                HttpGetTask task = new HttpGetTask();
        		task.setCallback(new CloudCheckCallback(this, id, num, content, type, this, urlPostSms));
        		// If a task fails to start, the error is printed and the loop moves on to the next
        		// row.
        		try {
        			task.execute(urlCheck);
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
            }
            // The cursor is closed once all tasks are launched. The tasks finish on their own
            // schedule.
            c.close();
        }

	}
	
	/**
	 * Runs the same per-row check loop as onStart, without the plan and network checks.
	 */
	private void scanUnknownSms() {
		
        FirewallLogDb.init(this); 

		String type = getString(R.string.firewall_rule_type_unkown);
		Cursor c = FirewallLogDb.query("firewall_log_description =?", new String[] {type}, null);
		
        if (c != null) {
    		Log.e(TAG, "startCheck cursor.getCount="+c.getCount());

            while (c.moveToNext()) {
                int id = c.getInt(c.getColumnIndex("_id"));
                String num =  c.getString(c.getColumnIndex("address"));
                String content =  c.getString(c.getColumnIndex("body"));
                
        		String encodedNum = NetworkUtils.encodeUrl(AddressUtils.normalize(num));

        		String hash = NetworkUtils.hash(content.getBytes());
              
        		String imei = NetworkUtils.getImei(this);
          
        		String urlCheck = "http://" + getHost(this) + "/sms?n=" + encodedNum
        				+ "&h=" + hash + "&u=" + imei;

        		String urlPostSms = "http://" + getHost(this) + "/sms2?n=" + encodedNum
        				+ "&c=" + NetworkUtils.encodeUrl(content)
        				+ "&h=" + hash + "&u=" + imei;
                
                
                HttpGetTask task = new HttpGetTask();
        		task.setCallback(new CloudCheckCallback(this, id, num, content, type, this, urlPostSms));
        		try {
        			task.execute(urlCheck);
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
 
            }
            c.close();
        }
	}
	
	public static void restartService(Context context)
	{
		Log.e("couldCheck", "start");
		// Stopping first means any running instance ends before a fresh start triggers a new scan
		// pass.
		Intent i = new Intent(context, CloudCheckService.class);
		context.stopService(i);
		context.startService(i);
		
		return;
	}

	/**
	 * Returns info unchanged when the network is off, the plan is off, an exception occurs, or the
	 * code is -1 or not listed. Returns null when is_spam is 0. For 1, 2 or 3 the server name is
	 * copied in, so a reply with is_spam 2 and name "X" sets description and typeName to "X".
	 */
	private static FirewallMatchResult queryCloudVerdict(Context context, String num, String content, FirewallMatchResult info) {

		Log.e("couldCheck", "begin cloud check");
		
		if (!NetworkUtils.isNetworkAvailable(context)){
		Log.e("couldCheck", "network not available,return");		
			return info;
		}
		
		FirewallSettings.setContext(context);
		
		if (!FirewallSettings.isJoinSecurityCloudPlan()){
		Log.e("couldCheck", "cloud is disable,return");		
			return info;
		}

		String result = null;

		try {
			num = NetworkUtils.encodeUrl(AddressUtils
					.normalize(num));

			String hash = NetworkUtils.hash(content.getBytes());

			String encodedContent = NetworkUtils.encodeUrl(content);

			String imei = NetworkUtils.getImei(context);

			String urlCheck = SMS_CHECK_URL_TEMPLATE.replace("$HOST", getHost(context)).replace("$NUM", num)
					.replace("$HASH", hash).replace("$IMEI", imei);

			String urlPostSms = SMS_CONTENT_URL_TEMPLATE.replace("$HOST", getHost(context)).replace(
					"$NUM", num).replace("$CONTENT", encodedContent)
					.replace("$HASH", hash).replace("$IMEI", imei);

			result = HttpHelper.doGet(urlCheck);
			
			Log.e("couldCheck", "response1="+result);

			// A non-JSON reply or a missing key throws, which is caught below, and info is
			// returned.
			JSONObject jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("is_spam");
			String name = jsonObj.getString("name");
			
			Log.e("couldCheck", "response1="+result);

			if (code == 0) {
				return null;
			} else if (code == 1 || code == 2 || code == 3) {
				info.description = name;
				info.typeName = name;
				return info;
			} else if (code == -1) {
				// Code -1 fires the content-upload URL without waiting for it, then falls through
				// to return info.
				new HttpGetTask().execute(urlPostSms);				
			}

		} catch (Exception ex) {
			Log.e("couldCheck", ex.getMessage(), ex);			
		}
		
		return info;
	}	
}
