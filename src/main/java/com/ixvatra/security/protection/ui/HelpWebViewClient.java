/*
 * WebViewClient for the help page that keeps link navigation inside the same WebView and hides the
 * loading indicators once a page has loaded.
 */
package com.ixvatra.security.protection.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 关于防盗页
 * 
 */
final class HelpWebViewClient extends WebViewClient {
	final PreventTheftHelpActivity activity;
	final ProgressBar progressBar;
	final TextView titleView;
	HelpWebViewClient(PreventTheftHelpActivity activity, ProgressBar progressbar, TextView textview) {
		this.activity = activity;
		this.progressBar = progressbar;
		this.titleView = textview;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		// Loading the URL here and returning true keeps navigation in this WebView instead of
		// handing it to another app.
		webview.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageFinished(WebView webview, String url) {
		// Both views are hidden on every finished page, including pages reached by links; nothing
		// in this class shows them again.
		progressBar.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);
		super.onPageFinished(webview, url);
	}
}
