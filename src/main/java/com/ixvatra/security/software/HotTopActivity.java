/*
 * Shows a web page inside a titled screen. onCreate sets up the WebView with zoom, JavaScript, a
 * cleared cache, and this package's client and download handlers, then loads a fixed page. When
 * the WebView has history, the back key opens MainActivity instead of going back a page.
 */
package com.ixvatra.security.software;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;
import com.ixvatra.security.main.MainActivity;

public class HotTopActivity extends BaseTitleActivity {
    private WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.setTitledContentView(bundle, R.layout.file_manager_web_activity, R.string.software_tab_indicator_3);
        this.webView = (WebView) findViewById(R.id.NecessaryInstalled_WebView);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        // clearCache(true) also deletes cached files on disk, so the page is fetched again on each
        // creation.
        this.webView.clearCache(true);
        this.webView.setWebViewClient(new SoftwareWebViewClient(this));
        this.webView.setDownloadListener(new NecessaryInstalledDownloadListener(this));
        // Layout and setup match NecessaryInstalledActivity; only the title string and this page
        // address differ.
        this.webView.loadUrl("http://m.appstore.example/necessaryinstalled/index2.html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only back with page history is caught here; any other key, or back with no history, goes
        // to the base class.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        return true;
    }
}
