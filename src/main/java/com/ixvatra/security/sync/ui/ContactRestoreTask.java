/*
 * Restores contacts from the local backup file on a background thread and reports progress and the
 * outcome to SyncRestoreActivity. onPreExecute locks the activity's controls, and doInBackground
 * runs doRestore. doRestore checks the SD card and the file, parses the JSON with readBackupFile,
 * then merges each entry through activity.syncHelper in importContacts. Progress reaches
 * onProgressUpdate as a total/current pair. onPostExecute unlocks the controls and either sends
 * message 0 with the entry count to the handler or falls back to onCancelled for the failure text.
 * The cancelled flag set by cancel() is polled on the background thread.
 */
package com.ixvatra.security.sync.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.SyncAccountInfo;
import com.ixvatra.security.sync.SyncConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * バックアップファイルから連絡先を読み込んで書き込むタスク
 */
final class ContactRestoreTask extends AsyncTask {
	/**
	 * アクティビティ
	 */
	final SyncRestoreActivity activity;
	/**
	 * キャンセル済み
	 */
	boolean cancelled = false;
	/**
	 * 出力件数
	 */
	private int count = 0;
	/**
	 * ハンドラ
	 */
	private Handler handler;
	
	/**
	 * The handler receives the success message (what 0, with TCOUNT) from onPostExecute.
	 */
	public ContactRestoreTask(SyncRestoreActivity aActivity, Handler aHandler) {
		activity = aActivity;
		handler = aHandler;
	}

	/**
	 * キャンセルする
	 */
	final void cancel() {
		// Only sets the flag read by doRestore, importContacts and onPostExecute; it does not stop
		// the AsyncTask itself.
		cancelled = true;
	}

	/**
	 * 开始还原通讯录。
	 */
	@Override
	protected final void onPreExecute() {
		// 処理中
		activity.pendingCount = 1;

		// When the card is missing or has no more than 100 * 1024 = 102400 free (in the units
		// getSdCardFreeSpace reports), this returns with pendingCount already set and the progress
		// UI untouched. doRestore repeats only the readiness check.
		if (!NetworkUtils.isSdCardReady() || NetworkUtils.getSdCardFreeSpace() <= 100 * 1024) {
			// SDカードが準備されている以外の場合
			// SDカードの空きは100K以下の場合
			return;
		}

		// 轨迹条显示
		activity.progressBar.setVisibility(View.VISIBLE);
		// A max of 100 holds only until doRestore resets it to the number of parsed entries.
		activity.progressBar.setMax(100);
		activity.progressBar.setProgress(0);

		// 还原按钮
		activity.restoreButton.setEnabled(false);
		// 选择框
		activity.setControlsEnabled(false);
		// 出力中~
		CharSequence msg = activity.getString(R.string.sync_contacts_restore_proc_tips, "0");
		activity.progressText.setText(msg);
	}

	/**
	 * 进度条
	 */
	@Override
	protected final void onProgressUpdate(Object[] values) {
		// 计算好了总数和当前件数
		Integer[] data = (Integer[]) values;
		// 当前件数/总数
		String count = data[1] + "/" + data[0];
		// 出力中~
		CharSequence msg = activity.getString(R.string.sync_contacts_restore_proc_tips,
				count);
		// publishProgress(new Integer[]{10, 3}) gives data[0] = 10 as the total and data[1] = 3 as
		// done, so the tip shows "3/10". The cast works because that Integer[] arrives as the
		// varargs array itself.
		activity.progressText.setText(msg);
	}

	/**
	 * 运行的是还原代码
	 */
	@Override
	protected final Object doInBackground(Object[] arg0) {
		// 运行还原
		return doRestore();
	}

	/**
	 * バックアップファイルを読み込んで、連絡先を復元する。
	 * 
	 * @return 実行結果
	 */
	private Integer doRestore() {
		// Returns -1 for a missing card, a missing file, a read or parse failure, or cancellation;
		// otherwise returns the number of contacts importContacts processed.
		Integer result = 0;

		// Only the missing-card case shows a toast here. A missing backup file returns -1
		// silently, and onPostExecute then shows the failure text.
		if (!NetworkUtils.isSdCardReady()) {
			// SDカードが準備されていない場合
			activity.runOnUiThread(new ContactRestoreSdBusyToast(this));
			return -1;

		} else if (!new File(SyncConfig.CONTACTS_FILE).exists()) {
			// 备份文件不存在
			return -1;

		}

		// ファイルJSON配列フォーマットを読み取める
		List contactInfoList = readBackupFile();
		// A null list means readBackupFile has already posted its own open or parse failure toast.
		if (contactInfoList == null) {
			return -1;
		}
		// Checked once before the import, so a cancel during reading skips all database writes.
		if (cancelled) {
			return -1;
		}
		// 件数
		count = contactInfoList.size();
		// 总数
		activity.progressBar.setMax(count);
		// ******* ファイルインポート開始 *******
		// 返回值有0,-1,和出力件数
		result = importContacts(contactInfoList);
		// A non-negative result counts only entries that have a nickname, so it can be lower than
		// count when some entries lack FN.
		return (result == -1) ? -1 : result;
	}

	/**
	 * Runs on the UI thread after doInBackground and always unlocks the controls. A cancelled task
	 * sends nothing and shows no failure text.
	 */
	@Override
	protected final void onPostExecute(Object arg0) {
		Integer result = (Integer) arg0;
		// 轨迹条,提示,按钮可以按
		activity.progressBar.setVisibility(View.INVISIBLE);
		activity.restoreButton.setEnabled(true);
		// 备份选择框
		activity.setControlsEnabled(true);
		if (!cancelled) {
			if (result.intValue() >= 0) {
				// 成功
				Message msg = handler.obtainMessage();
				msg.what = 0;
				Bundle data = new Bundle();
				// TCOUNT carries count, the number of parsed entries, not the number of contacts
				// importContacts processed.
				data.putInt("TCOUNT", count);
				msg.setData(data);
                handler.sendMessage(msg);
			} else {
				// 失败
				onCancelled();
			}
		}
		// Reached on every path, including after the direct onCancelled call above.
		activity.pendingCount = 0;
		SyncRestoreActivity.clearRestoreTasks(activity);
	}

	/**
	 * Serves as both the framework's cancellation callback and the failure branch of
	 * onPostExecute, so it restores the controls and ends the task's pending state by itself.
	 */
	@Override
	protected final void onCancelled() {
		// 轨迹条,提示,按钮可以按
		activity.progressBar.setVisibility(View.INVISIBLE);
		activity.restoreButton.setEnabled(true);
		// 备份选择框
		activity.setControlsEnabled(true);
		activity.progressText.setText(R.string.firewall_sms_restore_fail);
		activity.pendingCount = 0;
		SyncRestoreActivity.clearRestoreTasks(activity);
	}

    /**
     * 读取备份文件
     * @return 連絡先リスト、失敗時はnull
     */
    private List readBackupFile() {
		String data = "";
		List contactInfoList = new ArrayList();
		BufferedReader reader = null;

		// ファイルから取得するJSON
		try {
			File file = new File(SyncConfig.CONTACTS_FILE);
			reader = new BufferedReader(new FileReader(file));
			String line = "";
			// Each line replaces data, so only the file's last line is parsed as the JSON array.
			while ((line = reader.readLine()) != null) {
				data = line;
			}
		} catch (Exception e) {
			// ファイルを開けない場合
            activity.runOnUiThread(new ContactRestoreOpenFailToast(this));
			// Any exception while opening or reading, including a missing file, ends here with the
			// open failure toast and a null result.
			return null;
		} finally {
			// Close errors are swallowed so they cannot replace the read result or the null
			// return.
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}

		// JSONを取得
		JSONArray contactus = null;
		try {
			// Each array element becomes one SyncAccountInfo. An absent or JSON-null key leaves
			// its field unset, and importContacts reads that field as null.
			contactus = new JSONArray(data);
			for (int i = 0; i < contactus.length(); i++) {
				JSONObject item = contactus.getJSONObject(i);
				SyncAccountInfo info = new SyncAccountInfo();
				// The backup keys are stored in SyncAccountInfo fields under other names: ADR,
				// ATYPE and ADETAIL through avatar URL, email and password; TEL and TTYPE through
				// address and device id; EMAIL and ETYPE through token and region; ORG, OTITLE and
				// OTYPE through gender, birthday and signature. importContacts reads them back
				// with the matching getters.
				if (!item.isNull("FN")) {
					info.setNickname(item.getString("FN"));
				}
				if (!item.isNull("ADR")) {
					info.setAvatarUrl(item.getString("ADR"));
				}
				if (!item.isNull("ADETAIL")) {
					info.setPassword(item.getString("ADETAIL"));
				}
				if (!item.isNull("ATYPE")) {
					info.setEmail(item.getString("ATYPE"));
				}
				if (!item.isNull("TEL")) {
					info.setAddress(item.getString("TEL"));
				}
				if (!item.isNull("EMAIL")) {
					info.setToken(item.getString("EMAIL"));
				}
				if (!item.isNull("ETYPE")) {
					info.setRegion(item.getString("ETYPE"));
				}
				if (!item.isNull("TTYPE")) {
					info.setDeviceId(item.getString("TTYPE"));
				}
				if (!item.isNull("ORG")) {
					info.setGender(item.getString("ORG"));
				}
				if (!item.isNull("OTITLE")) {
					info.setBirthday(item.getString("OTITLE"));
				}
				if (!item.isNull("OTYPE")) {
					info.setSignature(item.getString("OTYPE"));
				}
				contactInfoList.add(info);
			}

		} catch (JSONException ex) {
			// One malformed element aborts the whole file, so no partial list is returned.
			ex.printStackTrace();
            activity.runOnUiThread(new ContactRestoreParseFailToast(this));
			return null;
		}
		return contactInfoList;
    }

    /**
     * 連絡先データベースにデータをインポート
     * @param aContactInfoList 連絡先リスト
     * @return 返回值有0,-1,和出力件数
     */
    private int importContacts(List aContactInfoList) {
        // result counts processed contacts. Entries without a nickname are skipped and are neither
        // counted nor reported as progress.
        int result = 0;
        for (int i = 0; i < aContactInfoList.size(); i++) {
            SyncAccountInfo info = (SyncAccountInfo) aContactInfoList.get(i);
            // 连络先
            String nickname = info.getNickname();
            // The nickname is the lookup key. When queryContactId returns "-1" the whole entry is
            // inserted as a new contact; otherwise each detail list is merged into the existing
            // contact.
            if (nickname != null) {
                // ******* 連絡先の基本情報を挿し込む *******
                // 连络先IDを取得
                String contactId = activity.syncHelper
                        .queryContactId(nickname);
                // 连络先找不到
                if (contactId.equals("-1")) {
                    // 新建联系人
                    activity.syncHelper.insertContact(info);
                } else {

                    // 住所情報を挿し込む
                    String address = info.getAvatarUrl();
                    String atypes = info.getEmail();
                    String aDetails = info.getPassword();
                    // Each field holds ';'-separated values, and the type and detail lists are
                    // indexed in step with the address list. For example, address "A;B" with types
                    // "1;2" inserts A with type 1 and B with type 2.
                    if (address != null && atypes != null) {
                        String[] addressAry = address.split(";");
                        String[] atypesAry = atypes.split(";");
                        String[] aDetailsAry = null;
                        // A missing or empty detail string gives null details for every address.
                        if (aDetails != null && !aDetails.equals("")) {
                            aDetailsAry = aDetails.split(";");
                        }
                        for (int j = 0; j < addressAry.length; j++) {
                            // Empty entries are skipped, and so are addresses queryAddressId
                            // already finds (anything other than "-1"), so an address already on
                            // the contact is not inserted again.
                            if (addressAry[j] != null
                                    && !addressAry[j].equals("")
                                    && activity.syncHelper.queryAddressId(
                                            contactId, addressAry[j]).equals(
                                            "-1")) {
                                if (aDetailsAry != null) {
                                    activity.syncHelper.insertAddress(Long
                                            .parseLong(contactId),
                                            addressAry[j], atypesAry[j],
                                            aDetailsAry[j]);
                                } else {
                                    activity.syncHelper.insertAddress(Long
                                            .parseLong(contactId),
                                            addressAry[j], atypesAry[j], null);
                                }
                            }
                        }
                    }

                    // 電話情報を挿し込む
                    String phone = info.getAddress();
                    String ptypes = info.getDeviceId();
                    // Phones follow the same ';' pairing, with the TTYPE values giving the type at
                    // each index.
                    if (phone != null && ptypes != null) {
                        String[] phoneAry = phone.split(";");
                        String[] ptypesAry = ptypes.split(";");
                        for (int j = 0; j < phoneAry.length; j++) {
                            if (phoneAry[j] != null
                                    && !phoneAry[j].equals("")
                                    && activity.syncHelper.queryPhoneId(
                                            contactId, phoneAry[j]).equals("-1")) {
                                activity.syncHelper.insertPhone(Long
                                        .parseLong(contactId), phoneAry[j],
                                        ptypesAry[j]);
                            }
                        }
                    }

                    // メール情報を挿し込む
                    String email = info.getToken();
                    String etypes = info.getRegion();
                    if (email != null && etypes != null) {
                        String[] emailAry = email.split(";");
                        String[] etypesAry = etypes.split(";");
                        for (int j = 0; j < emailAry.length; j++) {
                            if (emailAry[j] != null
                                    && !emailAry[j].equals("")
                                    && activity.syncHelper
                                            .queryEmailId(contactId,
                                                    emailAry[j]).equals("-1")) {
                                activity.syncHelper.insertEmail(Long
                                        .parseLong(contactId), emailAry[j],
                                        etypesAry[j]);
                            }
                        }
                    }

                    // 組織情報を挿し込む
                    String org = info.getGender();
                    String otitle = info.getBirthday();
                    String otypes = info.getSignature();
                    // All three organisation lists must be present. The name and title together
                    // decide whether an organisation already exists.
                    if (org != null && otitle != null && otypes != null) {
                        String[] orgAry = org.split(";");
                        String[] otitleAry = otitle.split(";");
                        String[] otypesAry = otypes.split(";");
                        for (int j = 0; j < orgAry.length; j++) {
                            if (orgAry[j] != null
                                    && !orgAry[j].equals("")
                                    && activity.syncHelper.queryOrgId(
                                            contactId, orgAry[j], otitleAry[j])
                                            .equals("-1")) {
                                activity.syncHelper.insertOrg(Long
                                        .parseLong(contactId), orgAry[j],
                                        otitleAry[j], otypesAry[j]);
                            }
                        }
                    }

                }
                // Counted after the insert or merge, whether or not any row was written.
                result++;

                activity.progressBar.setProgress(result);
                // Sends the list size as the total and result as the done count for
                // onProgressUpdate.
                publishProgress(
                    new Integer[] { Integer.valueOf(aContactInfoList.size()), result });
                // Cancellation is checked after each contact, so writes already made stay and the
                // task returns -1.
                if (cancelled) {
                    return -1;
                }
            }
        }
        return result;
    }
}
