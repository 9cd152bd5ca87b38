/*
 * Returns true if any network the connectivity manager lists reports isAvailable(). That can hold
 * even when the network is not connected, which makes it looser than a CONNECTED check.
 */
package com.daltevex.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
	private static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm;
		NetworkInfo[] nis;
		cm = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		nis = cm.getAllNetworkInfo();
		for (NetworkInfo ni : nis) {
			if (ni.isAvailable()) {
				return true;
			}
		}
		return false;
	}
}
