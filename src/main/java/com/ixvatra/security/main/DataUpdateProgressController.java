/*
 * Runs a data-file update behind a progress dialog. startDataDownload shows the dialog sized to
 * the update's totalDataSize, subscribes to download-progress events and runs dataState through
 * DataVersionHolder. onEvent forwards status 5 as a progress value and status 8 as completion to
 * DataUpdateProgressHandler, which updates the dialog or hands the controller to MainActivity's
 * main handler as message 2. The cancel and dismiss listeners set cancelled, which blocks that
 * last step.
 */
package com.ixvatra.security.main;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.pelnefen.widget.UpdateProgressDialog;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.download.DataDownloadTask;
import com.ixvatra.security.download.DataVersionHolder;
import com.ixvatra.security.download.UpdateLoader;
import com.ixvatra.security.monitor.EventDispatcher;
import com.ixvatra.security.monitor.EventListener;
import com.ixvatra.security.util.ByteFormat;

final class DataUpdateProgressController implements EventListener {
    private static final int STATE_FINISHED = 0;
    private static final int STATE_DATA = 2;
    final MainActivity activity;
    public DataDownloadTask dataState;
    boolean cancelled;
    UpdateProgressDialog progressDialog;
    /**
     * Last progress value the handler applied to the dialog; starts at 0.
     */
    int progressValue;
    private Handler handler;

    DataUpdateProgressController(MainActivity mainact) {
        this(mainact, (byte) 0);
    }

    private DataUpdateProgressController(MainActivity mainact, byte b) {
        this.activity = mainact;
        dataState = new DataDownloadTask();
        cancelled = false;
        progressValue = 0;
        handler = new DataUpdateProgressHandler(this);
    }

    public final void startDataDownload(UpdateLoader task) {
        progressDialog = UpdateProgressDialog.create(activity);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.btn_cancel), new DataUpdateCancelClickListener(this));
        progressDialog.show();
        progressDialog.setTitle(R.string.update_data_wait);
        progressDialog.setMax(task.getUpdateResult().totalDataSize);
        progressDialog.setProgress(0);
        progressDialog.setInfoText(activity.getString(R.string.update_total_file, ByteFormat.format(task.getUpdateResult().totalDataSize)));
        progressDialog.setOnDismissListener(new DataUpdateDismissListener(this));
        EventDispatcher.getInstance().register(EventDispatcher.TYPE_DOWNLOAD_PROGRESS, this, 0x4FFFFFFF);
        DataVersionHolder manager = DataVersionHolder.getInstance();
        dataState.setPackages(UpdateLoader.getDataVersionFile(), UpdateLoader.getDataInfoFile());
        manager.execute(dataState);
    }

    public final void dismissDialog() {
        // The null check covers a call made before startDataDownload has created the dialog.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final int onEvent(int msg, Object param, Object source) {
        if(msg == EventDispatcher.TYPE_DOWNLOAD_PROGRESS && (source == dataState)) {
            switch(dataState.getStatus()) {
                case 5:
                    DataProgressHolder holder1 = new DataProgressHolder(this);
                    synchronized(holder1) {
                        // The task's current totalDataSize is sent as the progress value, measured
                        // against the maximum taken from the update check.
                        holder1.progress = (dataState.getProgress()).totalDataSize;
                        Message message = Message.obtain(handler, 0, Integer.valueOf(holder1.progress));
                        message.sendToTarget();
                        break;
                    }

                // Completion is queued only while not cancelled; the handler checks again, since a
                // cancel can arrive in between.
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
