/*
 * Keeps link navigation inside the same WebView by loading each requested URL itself and returning
 * true. Each time a page finishes loading, it hides the activity's loading view and shows its
 * content view.
 */
package com.ixvatra.security.sync.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewAppClient extends WebViewClient {
	final WebViewAct activity;

	WebViewAppClient(WebViewAct paramWebViewAct) {
		activity = paramWebViewAct;
	}

	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		paramWebView.loadUrl(paramString);
		return true;
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		activity.loadingView.setVisibility(View.GONE);
		activity.contentView.setVisibility(View.VISIBLE);
		super.onPageFinished(paramWebView, paramString);
	}

}
