/*
 * Downloads the selected backup files from the cloud service into their local paths on a
 * background thread for SyncRestoreActivity. onPreExecute swaps the progress views for the upload
 * spinner and locks the controls. runDownload checks the SD card, then fetches contacts, SMS and
 * rules in that order through downloadFile, which maps ApiException2 to -2. onPostExecute restores
 * the views and either sends message 3 to the handler or shows the failure text through
 * onCancelled. Both paths reset pendingCount and call onDownloadFinished. The task reads token and
 * the latest*Id values from the activity.
 */
package com.ixvatra.security.sync.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.c.filesync.ApiException2;
import com.c.filesync.CloudApi;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.SyncConfig;

/**
 * バックアップファイルをダウンロードする非同期タスククラスです。
 */
final class RestoreDownloadTask extends AsyncTask {
    /* 結果 */
    int result = -1;
    /* キャンセル済み */
    boolean cancelled = false;
    /**
     * アクティビティ
     */
    final SyncRestoreActivity activity;
    /**
     * ハンドラ
     */
    Handler handler;
    /**
     * 復元対象
     */
    private boolean[] selection;
    
	/**
	 * selection must have at least three entries, for contacts, SMS and rules in that order.
	 */
	public RestoreDownloadTask(SyncRestoreActivity activity, Handler handler, boolean[] selection) {
		this.activity = activity;
		this.handler = handler;
		this.selection = selection;
	}

	/**
	 * 取消
	 */	
	final void cancel() {
		// Only sets the flag, which runDownload checks once before any download and onPostExecute
		// checks at the end.
		cancelled = true;
	}
	
	/**
	 * タスクの初期化
	 */
    protected final void onPreExecute() {
        activity.pendingCount = 1;

        // 轨迹条不显示
        activity.progressBar.setVisibility(View.GONE);
        // 进度不显示
        activity.progressText.setVisibility(View.GONE);
        // 文字
        activity.progressText.setText(R.string.sync_restore_download_tip);
        // 进度显示
        activity.uploadProgressBar.setVisibility(View.VISIBLE);

        // 还原按钮
        activity.restoreButton.setEnabled(false);
        // 选择框
        activity.setControlsEnabled(false);
    }

	/**
	 * ファイルダウンロード・結果を返す
	 */
	protected final Object doInBackground(Object[] params) {
        // ダウンロードする
        return runDownload();
	}

    /**
     * バックアップファイルのダウンロード
     *
     * @return 0:成功、-1:失敗
     */
    private Integer runDownload() {
        // Card readiness, then free space above 102400 (100 * 1024), then the cancel flag are
        // checked before any download. Each failure returns -1, and each except cancellation posts
        // its own toast.
        if (!NetworkUtils.isSdCardReady()) {
            // SDカードが準備されていない場合
    		activity.runOnUiThread(new RestoreSdBusyToast(this));
            return -1;
        } else if (NetworkUtils.getSdCardFreeSpace() <= 100 * 1024) {
            // SDカードの空き容量が不足している場合
    		activity.runOnUiThread(new RestoreSdLowMemoryToast(this));
            return -1;
        } else if (cancelled) {
            // 取消
            return -1;
        }
        // 連絡先ファイルをダウンロード
        if (selection[0]) {
            // A failed download (-2) stops the later ones, so it decides the result.
            result = downloadFile(SyncConfig.CONTACTS_FILE, activity.latestContactsId);
        }

        // SMSファイルをダウンロード
        if (selection[1] && result != -2) {
            result = downloadFile(SyncConfig.SMS_FILE, activity.latestSmsId);
        }

        // ルールファイルをダウンロード
        if (selection[2] && result != -2) {
            // The firewall list manager is closed before the file at activity.ruleDbPath is
            // overwritten.
            FirewallListManager.close();
            result = downloadFile(activity.ruleDbPath, activity.latestSettingsId);
        }

        // result holds the value of the last download attempted. With no item selected it keeps
        // the field's initial -1, so the failure toast is shown too.
        if (result != 0) {
            activity.runOnUiThread(new RestoreDownloadFailToast(this));
            return -1;
        }

        return result;
    }

    /**
	 * ダウンロード終了
	 */
	protected final void onPostExecute(Object arg0) {
        // 进度不显示
        activity.uploadProgressBar.setVisibility(View.GONE);
        // 进度文字不显示
        activity.uploadText.setVisibility(View.GONE);
        // 提示显示
        activity.progressText.setVisibility(View.VISIBLE);
        // 还原按钮
        activity.restoreButton.setEnabled(true);
        // 选择框
        activity.setControlsEnabled(true);
        // 失败
        if (!cancelled) {
            // arg0 is 0 on success or -1 on failure. A cancelled task only restores the views.
            Integer result = (Integer) arg0;
            if (result.intValue() >= 0) {
                // 成功
                Message msg = handler.obtainMessage();
                msg.what = 3;
                handler.sendMessage(msg);
            } else {
                // 失败
                onCancelled();
            }
        }
        activity.pendingCount = 0;
        SyncRestoreActivity.onDownloadFinished(activity);
	}

	/**
	 * Serves as both the framework's cancellation callback and the failure branch of
	 * onPostExecute, and it leaves the sync_restore_fail text visible.
	 */
	@Override
	protected final void onCancelled() {
        // 进度不显示
		activity.uploadProgressBar.setVisibility(View.GONE);
        // 进度文字不显示
		activity.uploadText.setVisibility(View.GONE);
        // 提示显示
		activity.progressText.setVisibility(View.VISIBLE);
        // 还原按钮
		activity.restoreButton.setEnabled(true);
        // 选择框
		activity.setControlsEnabled(true);
		activity.progressText.setText(R.string.sync_restore_fail);
		activity.pendingCount = 0;
		SyncRestoreActivity.onDownloadFinished(activity);		
	}

	/**
     * 下载文件
     * @param localPath 保存先
     * @param fileId バックアップID
     * @return 0:成功、-2:失敗
     */
    private int downloadFile(String localPath, String fileId) {
    	// Any ApiException2 from the URL lookup or the transfer returns -2; other exceptions are
    	// not caught here.
    	try {
            String url =
                CloudApi.getDownloadUrl(activity.token, fileId);
            CloudApi.downloadFile(url, localPath);
            return 0;
    	} catch (ApiException2 ex) {
    		return -2;
    	}
    }
}
