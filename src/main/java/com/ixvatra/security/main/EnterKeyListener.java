/*
 * Consumes the Enter key, on both press and release, by returning true for it, so the view's own
 * key handling does not run; other keys pass through.
 */
package com.ixvatra.security.main;

import android.view.KeyEvent;
import android.view.View;

final class EnterKeyListener implements View.OnKeyListener {
    final MainActivity activity;

    EnterKeyListener(MainActivity mainact) {
        this(mainact, (byte) 0);
    }

    private EnterKeyListener(MainActivity mainact, byte b) {
        this.activity = mainact;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
