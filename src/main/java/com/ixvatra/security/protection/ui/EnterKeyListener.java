/*
 * Key listener for PreventTheftSettingActivity that consumes the Enter key and lets every other
 * key through.
 */
package com.ixvatra.security.protection.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * 软键盘事件处理类
 */
final class EnterKeyListener implements View.OnKeyListener {
	final PreventTheftSettingActivity activity;

	EnterKeyListener(PreventTheftSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(final View view, final int keyCode,
			final KeyEvent event) {
		// Returning true marks both the key-down and key-up of Enter as consumed, so the view's
		// own Enter handling is skipped; any other key returns false and is handled normally.
		return keyCode == android.view.KeyEvent.KEYCODE_ENTER;
	}
}
