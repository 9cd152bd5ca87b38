/*
 * Shows an in-app page in a WebView. For type 3 it loads the privacy text string as HTML, and
 * WebViewAppClient is given this activity along with the loading and content views it can switch
 * between.
 */
package com.ixvatra.security.sync.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;

/**
 * In-app page; extra "type" 3 is the privacy statement of the cloud account.
 */
public class WebViewAct extends BaseTitleActivity {
	View loadingView;
	View contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.kn_sync_webview, R.string.sync_account_protection_declare);
		loadingView = findViewById(R.id.webview_loading);
		WebView webView = (WebView) findViewById(R.id.webview_content);
		contentView = webView;
		webView.setWebViewClient(new WebViewAppClient(this));
		// Any other type leaves the WebView empty.
		if (getIntent().getIntExtra("type", 0) == 3) {
			webView.loadDataWithBaseURL(null, getString(R.string.sync_account_protection_text), "text/html", "utf-8", null);
		}
	}
}
