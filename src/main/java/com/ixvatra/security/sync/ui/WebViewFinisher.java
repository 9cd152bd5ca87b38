/*
 * Holds a WebViewAct so it can be finished through finishActivity.
 */
package com.ixvatra.security.sync.ui;

final class WebViewFinisher
{
  final WebViewAct activity;

  WebViewFinisher(WebViewAct paramWebViewAct)
  {
    this.activity = paramWebViewAct;
  }

  private void finishActivity()
  {
	activity.finish();
  }
}
