/*
 * Drives an APK download behind a progress dialog. startApkDownload shows the dialog, subscribes
 * to download-progress events and runs downloadState through DataVersionHolder. onEvent turns each
 * relevant status of that task into a message for ApkProgressHandler, which updates the dialog
 * and, on completion, hands the controller to MainActivity's main handler. The cancel and dismiss
 * listeners share the cancelled flag and downloadState with the handler, and only the dismiss
 * listener unsubscribes the controller.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.pelnefen.widget.UpdateProgressDialog;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.download.DownloadTask2;
import com.ixvatra.security.download.UpdateLoader;
import com.ixvatra.security.download.DataVersionHolder;
import com.ixvatra.security.monitor.EventDispatcher;
import com.ixvatra.security.monitor.EventListener;
import com.ixvatra.security.util.ByteFormat;

final class ApkUpdateProgressController implements EventListener {
    private static final int STATE_PAUSED = 1;
    private static final int STATE_DONE = 2;
    private static final int STATE_DOWNLOADING = 0;
    final MainActivity activity;
    public DownloadTask2 downloadState;
    /**
     * Set by the cancel and dismiss listeners; once it is true, completion is not forwarded to the
     * activity.
     */
    boolean cancelled;
    UpdateProgressDialog progressDialog;
    /**
     * Created in the constructor, so it delivers on the looper of the constructing thread, and all
     * dialog updates happen there.
     */
    private Handler handler;

    ApkUpdateProgressController(MainActivity mainact) {
        this(mainact, (byte) 0);
    }

    private ApkUpdateProgressController(MainActivity mainact, byte b) {
        this.activity = mainact;
        downloadState = new DownloadTask2();
        cancelled = false;
        handler = new ApkProgressHandler(this);
    }

    public final void startApkDownload(UpdateLoader task) {
        // The dialog is set up before the task starts, so progress messages find a dialog to
        // update.
        progressDialog = UpdateProgressDialog.create(activity);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.update_cancel), new ApkCancelClickListener(this));
        progressDialog.show();
        progressDialog.setTitle(R.string.update_apk_wait);
        // The maximum starts at the size from the update check; status 4 can later replace it with
        // the task's own total.
        progressDialog.setMax(task.getUpdateResult().size);
        progressDialog.setProgress(0);
        progressDialog.setInfoText(activity.getString(R.string.update_total_file, ByteFormat.format(task.getUpdateResult().size)));
        progressDialog.setOnDismissListener(new ApkDismissListener(this));
        EventDispatcher.getInstance().register(EventDispatcher.TYPE_DOWNLOAD_PROGRESS, this, 0x4FFFFFFF);
        DataVersionHolder manager = DataVersionHolder.getInstance();
        // The version and info files are set on the task before it is handed to DataVersionHolder
        // to run.
        downloadState.setPackages(UpdateLoader.getAppVersionFile(), UpdateLoader.getAppInfoFile());
        manager.execute(downloadState);
    }

    public final void dismissDialog() {
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public final int onEvent(int msg, Object param, Object source) {
        // Identity against downloadState filters out progress events posted by other tasks.
        if(msg == EventDispatcher.TYPE_DOWNLOAD_PROGRESS && (source == downloadState)) {
            switch(downloadState.getStatus()) {
                // Status 4 sends progress.totalSize as message 0, which the handler applies as
                // the dialog maximum.
                case 4:
                    ApkProgressHolder holder2 = new ApkProgressHolder(this);
                    synchronized(holder2) {
                        holder2.totalSize = (downloadState.getProgress()).totalSize;
                        Message message = Message.obtain(handler, 0, Integer.valueOf(holder2.totalSize));
                        message.sendToTarget();
                        break;
                    }

                // Status 5 sends progress.downloadedSize as message 1, which the handler applies
                // as the current progress.
                case 5:
                    ApkProgressHolder holder1 = new ApkProgressHolder(this);
                    synchronized(holder1) {
                        holder1.downloadedSize = (downloadState.getProgress()).downloadedSize;
                        Message message = Message.obtain(handler, 1, Integer.valueOf(holder1.downloadedSize));
                        message.sendToTarget();
                        break;
                    }
                // Status 8 ends the download; message 2 is not sent once the user has cancelled.
                case 8:
                    if(!cancelled)
                        handler.sendEmptyMessage(2);
                    break;
                default:
                    break;
            }
        }
        return 1;
    }
}
