/*
 * View click listener that builds a new tip dialog from the activity on every click and shows it.
 */
package com.ixvatra.security.main;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowDialogClickListener(MainActivity mainact) {
        this.activity = mainact;
    }

    @Override
    public final void onClick(View v) {
        activity.buildTipDialog().show();
    }
}
