package com.ixvatra.security.main;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.LocationUtil;
import com.ixvatra.security.AppSettings;

/**
 * Shows the app-name tip only when the setting is enabled and LocationUtil does not report being
 * blocked.
 */
final class AppNameTipRunnable implements Runnable {
    final MainActivity activity;

    AppNameTipRunnable(MainActivity mainact) {
        this.activity = mainact;
    }

    @Override
    public final void run() {
        if(AppSettings.getInstance(activity.getApplicationContext()).isAppNameTipEnabled() && !LocationUtil.isBlocked())
            activity.showTip(activity.getString(R.string.app_name));
    }
}
