package com.ixvatra.security.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class IntentFactory {

	private IntentFactory() {
	}

	/** The system screen of an installed app (details, move, clear data). */
	public static Intent createForPackage(String packageName) {
		// The data is a package: URI, for example package:com.example.app.
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
	}
}
