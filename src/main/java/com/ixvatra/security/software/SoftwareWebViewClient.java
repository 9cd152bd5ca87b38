/*
 * Keeps navigation inside the given WebView and hides the activity's web loading indicator when
 * the page scale changes or a load fails.
 */
package com.ixvatra.security.software;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ikingsoftjp.mguardprooem1.R;

final class SoftwareWebViewClient extends WebViewClient {
    final Activity activity;

    SoftwareWebViewClient(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads every link in the same WebView and returns true so no other app handles it. Scroll
     * bars, zoom and the chrome client are set again on each navigation.
     */
    public final boolean shouldOverrideUrlLoading(final WebView webview, final String url) {
        webview.loadUrl(url);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webview.setWebChromeClient(new WebChromeClient());
        return true;
    }

    public final void onScaleChanged(final WebView view, final float oldScale, final float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        // The first scale change hides the indicator; later ones find it already gone.
        if (activity.findViewById(R.id.web_load_waiting_layout).getVisibility() == View.VISIBLE) {
            activity.findViewById(R.id.web_load_waiting_layout).setVisibility(View.GONE);
        }
    }

    public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        // A failed load shows the bundled 404 page and also hides the indicator so it does not
        // stay on screen.
        view.loadUrl("file:///android_asset/html/404.html?id=1");
        if (activity.findViewById(R.id.web_load_waiting_layout).getVisibility() == View.VISIBLE) {
            activity.findViewById(R.id.web_load_waiting_layout).setVisibility(View.GONE);
        }
    }
}
