/*
 * Static helpers used by the firewall and SMS tools. The number checks pass numbers through
 * AddressUtils before matching them against the firewall list or the location lookup, while the
 * sent-SMS count matches the address as given. The file helpers share copy and closeQuietly: each
 * opens its streams, copies, and reports failure as false rather than throwing.
 */
package com.drarivik.kinghelper.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.daltevex.mosecurity.location.PhoneLocation;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.ikingsoftjp.mguardprooem1.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;

/**
 * Static helpers of the firewall and SMS tools: network, contacts, numbers, files and SD card.
 */
public final class NetworkUtils {

	private NetworkUtils() {
	}

	public static boolean isNetworkAvailable(Context context) {
		// Written fully qualified because the helper it delegates to has the same simple name as
		// this class.
		return com.ixvatra.security.util.NetworkUtils.isNetworkAvailable(context);
	}

	public static String encodeUrl(String s) {
		// Null encodes to the empty string; if encoding fails, the input comes back unencoded.
		// URLEncoder form-encodes, so a space becomes '+'.
		if (s == null) {
			return "";
		}
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	/**
	 * Hex MD5 of the data.
	 */
	public static String hash(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// OR-ing 0x100 forces three hex digits, and dropping the first keeps a zero-padded
				// pair: byte 0x0a gives 0x10a, then "10a", then "0a".
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The device id; where the phone refuses it, the Android id of the device.
	 */
	public static String getImei(Context context) {
		String id = null;
		try {
			id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			id = null;
		}
		// A null from getDeviceId and a thrown exception both fall back to ANDROID_ID; if that is
		// null too, the empty string is returned.
		if (id == null) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id == null ? "" : id;
	}

	public static boolean isFileExists(String path) {
		return path != null && new File(path).exists();
	}

	public static boolean copyAssetFile(Context context, String asset, String destPath) {
		InputStream in = null;
		OutputStream out = null;
		try {
			File dest = new File(destPath);
			// Creates the destination folders first; a path with no parent directory throws here,
			// and the method returns false.
			dest.getParentFile().mkdirs();
			in = context.getAssets().open(asset);
			out = new FileOutputStream(dest);
			copy(in, out);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Both streams are closed in every outcome, even when opening or copying failed
			// midway; closeQuietly skips null ones.
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	/**
	 * Name of the contact holding this number, or null when there is none.
	 */
	public static String getContactName(Context context, String number) {
		if (number == null || number.length() == 0) {
			return null;
		}
		// The number is encoded as a single path segment so characters such as '+' or '#' reach
		// the lookup intact.
		Uri uri = Uri.withAppendedPath(ContactsCompat.PHONE_FILTER_URI, Uri.encode(number));
		return ContactsCompat.queryContact(context.getContentResolver(), uri);
	}

	public static String getLocation(Context context, String number) {
		return PhoneLocation.getInstance(context).getLocation(AddressUtils.normalizeNumber(number),
				context.getString(R.string.unknown_location));
	}

	/**
	 * 1 when the number is on the user's white list, else 0.
	 */
	public static int countTrustedNumber(Context context, String number) {
		// The list manager is initialised on every call, before the lookup; normalising the number
		// lets "090-1234-5678" match a stored "09012345678".
		FirewallListManager.init(context);
		return FirewallListManager.isInList(AddressUtils.normalize(number), FirewallListManager.LIST_WHITE) ? 1 : 0;
	}

	/**
	 * How many SMS the user has sent to this number.
	 */
	public static int countKnownNumber(Context context, String number) {
		int count = 0;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, new String[] {"_id"},
					"type=2 AND address=?", new String[] {number}, null);
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
			count = 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Addresses left out of the service-SMS groups: empty ones and personal mobile numbers.
	 */
	public static boolean isExcludedAddress(String address) {
		String n = AddressUtils.normalize(address);
		if (n == null || n.length() == 0) {
			return true;
		}
		// "09012345678" is excluded, but "0312345678" (10 digits) is not. Sender names pass
		// through normalize unchanged and so are never excluded.
		return n.length() == 11 && (n.startsWith("070") || n.startsWith("080") || n.startsWith("090"));
	}

	public static boolean isSdCardReady() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static long getSdCardFreeBytes() {
		try {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// The cast to long comes before the multiply so large cards do not overflow int:
			// 1,000,000 blocks of 4096 bytes is 4,096,000,000, above int's maximum. Any error
			// reports 0 bytes free.
			return (long) stat.getAvailableBlocks() * stat.getBlockSize();
		} catch (Exception e) {
			return 0;
		}
	}

	public static long getSdCardFreeSpace() {
		return getSdCardFreeBytes();
	}

	/**
	 * Unpacks a GZIP-packed file into dst.
	 */
	public static boolean unpackFile(File src, File dst) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new GZIPInputStream(new FileInputStream(src));
			out = new FileOutputStream(dst);
			copy(in, out);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	public static void copy(InputStream in, OutputStream out) throws java.io.IOException {
		byte[] buffer = new byte[8192];
		int n;
		// Copies in 8 KB chunks until read returns -1 at the end of the stream; the caller opens
		// and closes both streams.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
			}
		}
	}
}
