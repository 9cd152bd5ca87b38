/*
 * Static helpers for the account sync screens that show toasts and dialogs, read the phone number,
 * parse HTTP responses into JSON and compute MD5 and SHA-1 digests. Both toast methods share one
 * static Toast, so a new message replaces the one on screen. Most dialogs are built with
 * AlertDialogBuilder using a zero flag and an acknowledge button tied to a listener from this
 * package. Errors met while reading a response leave unchecked through rethrow.
 */
package com.ixvatra.security.sync;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.AlertDialogBuilder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SyncUtils {

	/**
	 * Shared by both toast methods; it keeps the Toast made from the first non-null context, and
	 * later calls only change its text.
	 */
	private static Toast toast;
	public static void showWaitDialog(final Context context,
			final AlertDialog alertDialog) {
		alertDialog.setMessage(context.getString(R.string.sync_account_login_wait));
		alertDialog.show();
	}

	/**
	 * A null context yields an empty string; otherwise the result is the line number as
	 * TelephonyManager reports it.
	 */
	public static String getPhoneNumber(final Context context) {
		if (context == null)
			return "";
		final TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getLine1Number();
	}

	private static void showToast(final Context context, final String text) {
		if(context != null) {
			if (toast == null) {
				toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
				toast.show();
			} else {
				SyncLog.debug(SyncUtils.class, ">>>>> cancel the Toast");
				// When a Toast already exists, the old message is cancelled and the same object is
				// shown again with the new text, so no second Toast is created.
				toast.cancel();
				toast.setText(text);
				toast.show();
			}
		}
	}

	public  static void showToastResource(final Context context, final int stringId) {
		if(context != null) {
			if (toast == null) {
				toast = Toast.makeText(context, stringId, Toast.LENGTH_LONG);
				toast.show();
			} else {
				SyncLog.debug(SyncUtils.class, ">>>>> cancel the Toast");
				toast.cancel();
				toast.setText(stringId);
				toast.show();
			}
		}
	}

	/**
	 * Returns null when there is no response or no entity; otherwise the whole body is read as
	 * UTF-8 text and parsed as one JSON object.
	 */
	public static JSONObject parseResponse(final HttpResponse response) {
		if (response == null)
			return null;
		final HttpEntity entity = response.getEntity();
		if (entity != null) {
			try {
				return new JSONObject(EntityUtils.toString(entity, "UTF-8"));
			} catch (final Throwable e) {
				// An IOException or JSONException leaves here unchanged and unchecked; rethrow
				// does the throwing, and this throw keyword only tells the compiler the method
				// ends.
				throw rethrow(e);
			}
		}
		return null;
	}

	// MD5 hash, encoded as a string
	private static String md5(final String psw) {
		// Stays empty if MD5 is unavailable, since that exception is swallowed.
		String pasEncrypted = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(psw.getBytes());
			// The 16-byte digest becomes 24 Base64 characters ending in "==" padding, with no line
			// break because of NO_WRAP.
			pasEncrypted = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
		} catch (final NoSuchAlgorithmException e) {
		}
		return pasEncrypted;
	}

	private static void showDialog(final Context context, final String message, final String title) {
		new AlertDialogBuilder(context, (byte) 0)
		.setMessage(message)
		.setTitle(title)
		.setPositiveButton(R.string.kn_button_i_know, new KnowListener())
		.show();
	}

	// register success
	public static void showRegisterSuccess(final Context context) {
		new AlertDialogBuilder(context, (byte) 0)
		.setMessage(R.string.sync_account_register_verify)
		.setTitle(R.string.sync_account_register_reg_success)
		.setPositiveButton(R.string.kn_button_i_know, new RegisterSuccessListener())
		.show();
	}

	// register error
	private static void showDialogMessageResource(final Context context, final int message, final String title) {
		new AlertDialogBuilder(context, (byte) 0)
		.setMessage(message).setTitle(title)
		.setPositiveButton(R.string.kn_button_i_know, new ErrorInfoListener())
		.show();
	}

	private static void showDialogTitleResource(final Context context, final String message, final int title) {
		new AlertDialogBuilder(context, (byte) 0)
		.setMessage(message).setTitle(title)
		.setPositiveButton(R.string.kn_button_i_know, new ErrorCodeListener())
		.show();
	}

	// logout
	public static void showLogoutSuccess(final Context context) {
		new AlertDialogBuilder(context, (byte) 0)
				.setMessage(
            						R.string.king_soft_tip)
				.setTitle(R.string.sync_account_logout_suc)
				.setPositiveButton(R.string.kn_button_i_know,new LogoutListener())
				.show();
	}

	// verify failed
	public static void showVerifyFailed(final Context context) {
		// Unlike the other dialogs, this one has two buttons: OK passes the context to
		// VerifyFailOkListener, and Cancel uses a listener that takes no action.
		new AlertDialogBuilder(context, (byte) 0)
				.setMessage(
						R.string.king_soft_tip)
				.setTitle(R.string.sync_account_verify_fail)
                .setPositiveButton(R.string.btn_ok,new VerifyFailOkListener(context))
				.setNegativeButton(R.string.btn_cancel,new CancelListener())
				.show();
	}

	/**
	 * Picks an identifier in order: the telephony device id, then the Wi-Fi MAC address, then
	 * Build.DEVICE plus the current time in milliseconds, so this last choice differs on every
	 * call. It throws NoSuchAlgorithmException if SHA-1 is missing.
	 */
	private static String getDeviceDigest(final Context context)
			throws NoSuchAlgorithmException {
		String deviceId;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = tm.getDeviceId();
		if (deviceId == null) {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null)
				deviceId = wifiInfo.getMacAddress();
			if (deviceId == null)
				deviceId = Build.DEVICE + System.currentTimeMillis();
		}
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		digest.update(deviceId.getBytes());
		return digest.digest().toString();
	}

	// rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original Throwable is thrown as is. T is
		// inferred as RuntimeException at the call site, so callers need no throws clause.
		throw (T) thrown;
	}

}
