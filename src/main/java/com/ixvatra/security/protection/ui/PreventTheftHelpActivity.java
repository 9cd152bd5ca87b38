/*
 * Help screen that shows a bundled HTML page in a WebView inside the shared titled layout, with
 * HelpWebViewClient given the page's progress bar and text view.
 */
package com.ixvatra.security.protection.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

public class PreventTheftHelpActivity extends BaseTitleActivity {
	private WebView webView;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.file_manager_web_activity,
				R.string.protection_menu_help);
		webView = (WebView) findViewById(R.id.NecessaryInstalled_WebView);
		webView.loadUrl("file:///android_asset/html/pritection_help.html");

		ProgressBar progressBar = (ProgressBar) findViewById(R.id.webviewprogressbar);
		TextView webviewtext = (TextView) findViewById(R.id.webviewtext);
		webView.setWebViewClient(new HelpWebViewClient(this, progressBar, webviewtext));
	}
}
