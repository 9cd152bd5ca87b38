/*
 * Runs on the UI thread before the scan loop starts and sets the progress message to "0/total", so
 * a 12-message inbox shows "0/12".
 */
package com.drarivik.kinghelper.firewall;

import com.ikingsoftjp.mguardprooem1.R;

final class InitProgressRunnable implements Runnable {
    final SmsScanThread thread;
    final int total;

    InitProgressRunnable(SmsScanThread thread, int total) {
        this.thread = thread;
        this.total = total;
    }

    @Override
    public final void run() {
        SmsScanThread smsScanThread = this.thread;
        smsScanThread.progressDialog.setMessage(smsScanThread.activity.getString(R.string.firewall_sms_scanner_scanning_progress_tips, new Object[]{"0" + "/" + this.total}));
    }
}
