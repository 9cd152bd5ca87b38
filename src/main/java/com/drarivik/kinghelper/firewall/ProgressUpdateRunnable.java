/*
 * Posted to the UI thread once per scanned message. It moves the bar to progress and rewrites the
 * message as "progress/total", so the third of ten messages shows "3/10".
 */
package com.drarivik.kinghelper.firewall;

import com.ikingsoftjp.mguardprooem1.R;

final class ProgressUpdateRunnable implements Runnable {
    final SmsScanThread thread;
    /**
     * The values are fixed when the runnable is posted, so later counter changes in the scan
     * thread do not alter what it displays.
     */
    final int progress;
    final int total;

    ProgressUpdateRunnable(SmsScanThread thread, int progress, int total) {
        this.thread = thread;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public final void run() {
        this.thread.progressDialog.setProgress(this.progress);
        SmsScanThread smsScanThread = this.thread;
        smsScanThread.progressDialog.setMessage(smsScanThread.activity.getString(R.string.firewall_sms_scanner_scanning_progress_tips, new Object[]{String.valueOf(this.progress)+ "/" + this.total}));
    }
}
