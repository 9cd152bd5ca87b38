package android.a;

import android.net.Uri;

/**
 * The phone's SMS store, all boxes.
 */
public final class t {
	/**
	 * Content URI for the whole SMS provider, so a query returns rows from every box.
	 */
	public static final Uri a = Uri.parse("content://sms");
}
