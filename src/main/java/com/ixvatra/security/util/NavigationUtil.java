/*
 * Static helpers that, through the given context, start another app's screen for a number or a
 * text, start one of this app's screens, or put text on the clipboard.
 */
package com.ixvatra.security.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;

/**
 * 类说明：打开会话、复制、分享和跳转界面 <br>
 */
public final class NavigationUtil {
	private NavigationUtil() {
	}

	/**
	 * 描述：打开与该号码的短信会话
	 */
	public static void openConversation(final Context context, final String address) {
		// The address goes into the smsto: URI as given, with no escaping, and the system picks
		// the screen that views it.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + address)));
	}

	/**
	 * 描述：把文字复制到剪贴板
	 */
	public static void copyText(final Context context, final String text) {
		((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
	}

	/**
	 * 描述：分享文字
	 */
	public static void shareText(final Context context, final String text) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// A null title gives the chooser no heading; the chooser lets the user pick the receiving
		// app each time.
		context.startActivity(Intent.createChooser(intent, null));
	}

	/**
	 * 描述：把号码复制到剪贴板
	 */
	public static void copyNumber(final Context context, final String number) {
		// Numbers go to the clipboard the same way as any other text.
		copyText(context, number);
	}

	/**
	 * 描述：打开界面
	 */
	public static void startActivity(final Context context, final Class<?> cls, final Bundle extras) {
		final Intent intent = new Intent(context, cls);
		// Extras from the bundle are copied onto the intent before the screen is started.
		intent.putExtras(extras);
		context.startActivity(intent);
	}
}
