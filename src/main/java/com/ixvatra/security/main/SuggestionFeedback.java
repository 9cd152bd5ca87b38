/*
 * Feedback form that checks input and network before building a report. Submit requires a
 * non-empty suggestion and an active network reported as available. It then builds text lines for
 * phone model, SDK, app version code, data version and contact, with the suggestion last. The
 * report is handed to FirewallLogWriter.write with type 17 and a success toast is shown. The
 * return button simply finishes the activity.
 */
package com.ixvatra.security.main;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.core.FirewallLogWriter;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.download.DataVersionHolder;

public class SuggestionFeedback extends Activity implements View.OnClickListener {
	
	private Button submitButton = null;
	private Button returnButton = null;
	private EditText suggestionEdit = null;
	private EditText contactEdit = null;
	
	private ConnectivityManager connectivityManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggestion_feedback);
		
		submitButton = (Button)findViewById(R.id.feedback_submit_button);
		returnButton = (Button)findViewById(R.id.feedback_return_button);
		suggestionEdit = (EditText)findViewById(R.id.feedback_suggestion_edittext);
		contactEdit = (EditText)findViewById(R.id.feedback_suggestion_connection_edittext);
		
		submitButton.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		
		// Fetched once here and reused on each submit to read the current network state.
		connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE); 
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		case R.id.feedback_submit_button:
		{
			if(TextUtils.isEmpty(suggestionEdit.getText().toString()))
			{
				// An empty suggestion only shows a toast; break leaves the switch, so the screen
				// stays open.
				Toast.makeText(this, getString(R.string.feedback_suggestion_submit_empty_fail), 500).show();
				break;
			}
			else
			{
				// getActiveNetworkInfo returns null when there is no default network, which is
				// treated as no network.
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo(); 
				if(networkInfo == null)
				{
					Toast.makeText(this, getString(R.string.feedback_suggestion_submit_null_network_fail), 500).show();
					break;
				}
				else
				{
					// A network can exist yet be unavailable; that case gets the same no-network
					// toast.
					if(networkInfo != null && !networkInfo.isAvailable()) 
					{
						Toast.makeText(this, getString(R.string.feedback_suggestion_submit_null_network_fail), 500).show();
						break;
					}
					else
					{
						String suggestion = suggestionEdit.getText().toString();
						StringBuilder sb = new StringBuilder();
						// Each header line comes from a one-argument string resource ending in a
						// newline; the suggestion goes last with no trailing newline.
						sb.append(getString(R.string.phone_model, Build.MODEL) + "\n");
						sb.append(getString(R.string.sdk_version, Build.VERSION.SDK) + "\n");
						try {
							// The version code is read for a fixed package name; if it is not
							// found, this line is left out and the report is still sent.
							sb.append(getString(R.string.mguard_version, getPackageManager().getPackageInfo("com.ikingsoftjp.mguardprooem1", 0).versionCode) + "\n");
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
						sb.append(getString(R.string.mguard_data_version, DataVersionHolder.getInstance().getDataVersion()) + "\n");
						if(TextUtils.isEmpty(contactEdit.getText().toString()))
						{
							// A blank contact field is filled with the contact_way_null text, so
							// the contact line is always present.
							sb.append(getString(R.string.contact_way, getString(R.string.contact_way_null)) + "\n");
						}
						else
						{
							sb.append(getString(R.string.contact_way, contactEdit.getText().toString()) + "\n");
						}
						
						sb.append(suggestion);
						
						FirewallLogWriter.write(SuggestionFeedback.this, "", sb.toString(), 17, "");
						Toast.makeText(this, getString(R.string.feedback_suggestion_submit_success), 1000).show();
					}
				}
			}
		}
		// The success branch has no break, so control falls into this case and the activity
		// finishes after a successful submit.
		case R.id.feedback_return_button:
		{
			finish();
		}
		default:
			break;
		}
		
	}
	
	private void buildAndSendFeedback(String suggestion) {
		StringBuilder sb = new StringBuilder();
		sb.append(getString(R.string.phone_model, Build.MODEL) + "\n");
		sb.append(getString(R.string.sdk_version, Build.VERSION.SDK) + "\n");
		try {
			sb.append(getString(R.string.mguard_version, getPackageManager().getPackageInfo("com.ikingsoftjp.mguardprooem1", 0).versionCode) + "\n");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		sb.append(getString(R.string.mguard_data_version, DataVersionHolder.getInstance().getDataVersion()) + "\n");
		if(TextUtils.isEmpty(contactEdit.getText().toString()))
		{
			sb.append(getString(R.string.contact_way, getString(R.string.contact_way_null)) + "\n");
		}
		else
		{
			sb.append(getString(R.string.contact_way, contactEdit.getText().toString()) + "\n");
		}
		
		sb.append(suggestion);
		
		FirewallLogWriter.write(this, "", sb.toString(), 17, "");
		Toast.makeText(this, getString(R.string.feedback_suggestion_submit_success), 1000).show();
	}
}
