/*
 * Static helpers that read the platform ConnectivityManager to report whether mobile, WiMAX or
 * Wi-Fi links are up, plus a private helper that downloads a URL body as a trimmed string.
 * isMobileNetworkOnly combines isNetworkAvailable and isWifiConnected, and every check reads
 * connection state afresh on each call without keeping any state.
 */
package com.ixvatra.security.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;

/**
 * 
 * 类说明：网络连接判断类 <br>
 */
public final class NetworkUtils {
	/**
	 * 
	 * 描述 ：获取网络内容
	 * 
	 * @param url
	 * @return
	 * @throws Throwable
	 */
	private static String fetchUrlContent(final String url) throws Throwable {
		final URL aURL = new URL(url);
		final HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
		// Connecting gives up after 10000 ms, that is 10 seconds.
		conn.setConnectTimeout(10000);
		conn.connect();
		final InputStream is = conn.getInputStream();
		final BufferedInputStream bis = new BufferedInputStream(is);
		final ByteArrayBuffer baf = new ByteArrayBuffer(1024);

		// Reads one byte at a time into a buffer that starts at 1024 bytes and grows as needed,
		// until the stream returns -1 at its end.
		for (int current = bis.read(); current != -1; current = bis.read()) {
			baf.append((byte) current);
		}

		// The bytes are decoded with the platform default charset, and leading and trailing
		// whitespace is removed.
		return new String(baf.toByteArray()).trim();
	}

	/**
	 * 
	 * 描述：有网络连接但WiFi未接通
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isMobileNetworkOnly(final Context context) {
		// True when some link is connected or connecting but Wi-Fi is not; for example WiMAX up
		// with Wi-Fi down gives true, and no link at all gives false.
		return isNetworkAvailable(context) ? !isWifiConnected(context) : false;

	}

	/**
	 * 
	 * 描述：WiFi是否接通
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifiConnected(final Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (ni == null) {
			return false;
		}
		final NetworkInfo.State state = ni.getState();
		// A Wi-Fi link that is still connecting already counts as connected.
		return (state == NetworkInfo.State.CONNECTED) || (state == NetworkInfo.State.CONNECTING) ? true : false;
	}

	/**
	 * 是否网络是漫游
	 * 
	 * @param context
	 * @return
	 */
	private static boolean isRoaming(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Only the active network is checked; with no active network the answer is false.
		if ((activeNetworkInfo != null) && (activeNetworkInfo.isRoaming()))
			return true;
		else
			return false;
	}

	public static boolean isNetworkAvailable(final Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		} else {
			// Checks mobile, then WiMAX, then Wi-Fi, and returns true at the first one that is
			// connected or connecting; a type the device lacks yields null and is skipped.
			NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (networkInfo != null) {
				NetworkInfo.State state = networkInfo.getState();
				if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
					return true;
				}
			}

			networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
			if (networkInfo != null) {
				NetworkInfo.State state = networkInfo.getState();
				if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
					return true;
				}
			}

			networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (networkInfo != null) {
				NetworkInfo.State state = networkInfo.getState();
				if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
					return true;
				}
			}

			return false;
		}
	}
}
