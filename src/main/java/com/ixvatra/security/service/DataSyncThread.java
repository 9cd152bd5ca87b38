/*
 * Reads SIM information on a background thread and saves it in the app settings through the
 * service's application context, keeping any stored value when the read returns null or an empty
 * string.
 */
package com.ixvatra.security.service;

import android.text.TextUtils;

import com.ixvatra.security.AppSettings;
import com.ixvatra.security.traffic.SimInfoReader;

final class DataSyncThread extends Thread {
    final MoSecurityService service;

    DataSyncThread(MoSecurityService moSecurityService) {
        this.service = moSecurityService;
    }

    @Override
    public final void run() {
        String simInfo = SimInfoReader.read(this.service);
        if (!TextUtils.isEmpty(simInfo)) {
            AppSettings.getInstance(this.service.getApplicationContext()).setSimInfo(simInfo);
        }
    }
}
