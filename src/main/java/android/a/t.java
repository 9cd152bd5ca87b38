package android.a;

import android.net.Uri;
import android.provider.Telephony;

/**
 * The SMS table, as the restore tasks insert into and query it (all messages, every type).
 */
public final class t {
	public static final Uri a = Telephony.Sms.CONTENT_URI;
}
