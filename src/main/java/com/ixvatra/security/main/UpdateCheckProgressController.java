/*
 * Runs an update check behind a ProgressDialog. startUpdateCheck creates a new UpdateLoader, shows
 * the dialog, subscribes to download-progress events and hands the loader to DataVersionHolder.
 * onEvent turns status 2 of that loader into message 1 for UpdateCheckHandler, which forwards the
 * controller to MainActivity's main handler.
 */
package com.ixvatra.security.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.download.DataVersionHolder;
import com.ixvatra.security.download.UpdateLoader;
import com.ixvatra.security.monitor.EventDispatcher;
import com.ixvatra.security.monitor.EventListener;
import com.ixvatra.security.util.TextColor;
import com.ixvatra.security.util.TextStyler;

final class UpdateCheckProgressController implements EventListener {
    private static final int STATE_CHECKING = 1;
    /**
     * Built once and reused across checks; each start resets its message, button and dismiss
     * listener.
     */
    private ProgressDialog progressDialog;
    final MainActivity activity;
    public UpdateLoader checkState;
    private Handler handler;
    boolean cancelled;

    UpdateCheckProgressController(MainActivity mainact) {
        this(mainact, (byte) 0);
    }

    private UpdateCheckProgressController(MainActivity mainact, byte b) {
        this.activity = mainact;
        handler = new UpdateCheckHandler(this);
        cancelled = false;
        progressDialog = new ProgressDialog(this.activity);
    }

    public final void startUpdateCheck(boolean active) {
        checkState = new UpdateLoader(active);
        // Reset because dismissing the previous check's dialog left it true, which would block
        // this check's result.
        cancelled = false;
        String s1 = TextStyler.style(activity.getString(R.string.update_progress_title), TextColor.White);
        // The title is cleared and the styled text is shown as an HTML message instead.
        progressDialog.setTitle(null);
        progressDialog.setMessage(Html.fromHtml(s1));
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.btn_cancel), new UpdateCheckCancelClickListener(this));
        progressDialog.setOnDismissListener(new UpdateCheckDismissListener(this));
        progressDialog.show();
        EventDispatcher.getInstance().register(EventDispatcher.TYPE_DOWNLOAD_PROGRESS, this, 0x4FFFFFFF);
        DataVersionHolder.getInstance().execute(checkState);
    }

    public final void dismissDialog() {
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public final int onEvent(int msg, Object param, Object source) {
        if(msg == EventDispatcher.TYPE_DOWNLOAD_PROGRESS && (source == checkState)) {
            switch(checkState.getStatus()) {
                // Status 2 is the only status acted on; it marks the end of the check.
                case 2:
                    if(!cancelled)
                        handler.sendEmptyMessage(1);
                    break;
            }
        }
        return 1;
    }
}
