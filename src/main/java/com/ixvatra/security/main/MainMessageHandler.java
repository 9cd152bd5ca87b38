/*
 * Finishes the three update flows on the main handler's thread. Each controller posts itself here
 * once its task ends: what 0 for the update check, 1 for the APK download and 2 for the data
 * download. Every case first dismisses that controller's dialog, then reads the task's result
 * code. Result 0 means success; any other value becomes a long toast with the activity's error
 * message for that code.
 */
package com.ixvatra.security.main;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.download.DataDownloadTask;
import com.ixvatra.security.download.DataVersionHolder;
import com.ixvatra.security.download.DownloadTask2;
import com.ixvatra.security.download.UpdateLoader;
import com.ixvatra.security.download.UpdateResult;
import com.ixvatra.security.util.AlertDialogBuilder;

final class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity mainact) {
        this.activity = mainact;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                UpdateCheckProgressController dialogController = (UpdateCheckProgressController) message.obj;
                // If the ProgressDialog is still showing, dismissing it runs
                // UpdateCheckDismissListener, which unsubscribes the controller from
                // download-progress events.
                dialogController.dismissDialog();

                // checkState is the UpdateLoader created by the controller's latest
                // startUpdateCheck call.
                UpdateLoader task = dialogController.checkState;
                if(task.getResult() == 0) {
                    UpdateResult updateResult = task.getUpdateResult();
                    // Both sizes zero means there is nothing to download, so only the current and
                    // new version are shown.
                    if(updateResult.size == 0 && updateResult.totalDataSize == 0) {
                        String resStr = activity.getString(R.string.update_result_failed_current_ver_latest);
                        DataVersionHolder dataVersionHolder = DataVersionHolder.getInstance();
                        String curVersion = dataVersionHolder.getCurrentVersion();
                        String lastVersion = dataVersionHolder.getNewVersion();
                        // The two strings are joined with an HTML line break and parsed by
                        // Html.fromHtml below.
                        String resultText = resStr + "<br>" + activity.getString(R.string.update_result_current_ver_is_latest, curVersion, lastVersion);
                        String dlgTitle = activity.getString(R.string.update_dlg_title_tip);
                        AlertDialogBuilder alertDialog = new AlertDialogBuilder(activity, (byte) 0);
                        alertDialog.setMessage(dlgTitle);
                        alertDialog.setPositiveButton(R.string.btn_ok, null);
                        alertDialog.setTitle(Html.fromHtml(resultText));
                        alertDialog.create().show();
                    } else {
                        // Both nonzero is tested first, so the combined prompt wins; for example
                        // size 0 with totalDataSize 2048 falls through to showDataUpdate.
                        if(updateResult.size != 0 && updateResult.totalDataSize != 0) {
                            activity.showApkAndDataUpdate(task, updateResult);
                        } else if(updateResult.size != 0)
                            activity.showApkUpdate(updateResult, task, true);
                        else if(updateResult.totalDataSize != 0)
                            activity.showDataUpdate(task, updateResult);
                    }
                } else {
                    Toast.makeText(activity, activity.getErrorMessage(task.getResult()), Toast.LENGTH_LONG).show();
                }
                break;

            case 1:
                ApkUpdateProgressController apkController = (ApkUpdateProgressController) message.obj;
                apkController.dismissDialog();
                DownloadTask2 downloadTask = apkController.downloadState;
                if(downloadTask.getResult() == 0) {
                    // A successful APK download goes straight to installation through
                    // DataVersionHolder.
                    DataVersionHolder.getInstance().installApk();
                } else {
                    Toast.makeText(activity, activity.getErrorMessage(downloadTask.getResult()), Toast.LENGTH_LONG).show();
                }
                break;

            case 2:
                DataUpdateProgressController dataController = (DataUpdateProgressController) message.obj;
                dataController.dismissDialog();
                // dataState is the same task whose status 8 triggered this message.
                DataDownloadTask dataTask = dataController.dataState;
                if(dataTask.getResult() == 0) {
                    AlertDialogBuilder dlg = new AlertDialogBuilder(activity, (byte) 0);
                    dlg.setMessage(R.string.update_dlg_title_tip);

                    // The new version fills the placeholder of the update_success string.
                    String version = DataVersionHolder.getInstance().getNewVersion();
                    dlg.setTitle(String.format(activity.getString(R.string.update_success), version));
                    dlg.setNegativeButton(R.string.btn_ok, null);
                    dlg.create().show();
                } else {
                    Toast.makeText(activity, activity.getErrorMessage(dataTask.getResult()), Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }
}
