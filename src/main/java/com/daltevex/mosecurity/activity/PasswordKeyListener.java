package com.daltevex.mosecurity.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keeps Enter out of the password fields.
 */
final class PasswordKeyListener implements View.OnKeyListener {

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning true consumes Enter on both key down and up; every other key passes through.
		return keyCode == KeyEvent.KEYCODE_ENTER;
	}
}
