package android.a;

import android.net.Uri;

/**
 * The inbox of the phone's SMS store.
 */
public final class w {
	/**
	 * Narrower than t.a: only received messages are listed under this URI.
	 */
	public static final Uri a = Uri.parse("content://sms/inbox");
}
