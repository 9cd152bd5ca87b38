package com.ixvatra.security.sync;

import android.content.Context;

public final class MessageUtil {
	public static void showMessage(final Context context, final int stringId) {
		SyncUtils.showToastResource(context, stringId);
	}
}
