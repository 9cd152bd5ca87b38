package com.ixvatra.security.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 类说明：生成打开系统界面的Intent <br>
 */
public final class IntentFactory {
	private IntentFactory() {
	}

	/**
	 * 描述：该软件的系统详细信息界面（可停止、移动、卸载）
	 * 
	 * @param packageName
	 *            包名
	 * @return Intent
	 */
	public static Intent createForPackage(final String packageName) {
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
	}
}
