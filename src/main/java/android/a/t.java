package android.a;

import android.net.Uri;
<<<<<<< HEAD
import android.provider.Telephony;

/**
 * The SMS table, as the restore tasks insert into and query it (all messages, every type).
 */
public final class t {
	public static final Uri a = Telephony.Sms.CONTENT_URI;
=======

/**
 * The phone's SMS store, all boxes.
 */
public final class t {
	public static final Uri a = Uri.parse("content://sms");
>>>>>>> main
}
