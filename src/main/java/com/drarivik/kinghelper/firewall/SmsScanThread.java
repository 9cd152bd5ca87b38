/*
 * Scans the SMS inbox in the background and moves messages matched by a blocking rule into the
 * firewall log. The constructor registers the thread as the progress dialog's dismiss listener,
 * and run drives the dialog through runnables posted to the UI thread. A matched message with
 * action 2 is logged and then deleted from the SMS store. When the loop ends, the dialog is
 * dismissed, which reports blockedCount through showScanResult, and then onScanFinished is called.
 * cancel may be called from another thread to stop the loop early.
 */
package com.drarivik.kinghelper.firewall;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;

import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.firewall.constants.FirewallListManager;
import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;

final class SmsScanThread extends Thread implements DialogInterface.OnDismissListener {
    ProgressDialog progressDialog;
    final FirewallSmsLogListActivity activity;
    /**
     * Counts only messages whose log insert succeeded. This is the number reported when the dialog
     * is dismissed.
     */
    private int blockedCount = 0;
    /**
     * Checked once per row after the row is read, so a cancel stops the scan before the next
     * message is matched.
     */
    private boolean cancelled = false;

    public final void cancel() {
        this.cancelled = true;
    }

    SmsScanThread(FirewallSmsLogListActivity firewallsmsloglistactivity, ProgressDialog progressdialog) {
        this.activity = firewallsmsloglistactivity;
        this.blockedCount = 0;
        this.progressDialog = progressdialog;
        this.progressDialog.setOnDismissListener(this);
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        FirewallSmsLogListActivity.showScanResult(this.activity, this.blockedCount);
    }

    @Override
    public final void run() {
        // String literals are interned, so every block in the process that synchronizes on "sLock"
        // shares this lock, and two scans cannot overlap.
        synchronized ("sLock") {
            // Messages are read newest first, so progress follows that order.
            Cursor cursor = this.activity.getContentResolver().query(android.provider.Telephony.Sms.Inbox.CONTENT_URI, null, null, null, "date DESC");
            if (cursor != null) {
                // The rule lists are initialized before the loop, because match relies on them.
                FirewallListManager.init(this.activity.getApplicationContext());
                int idColumn = cursor.getColumnIndex("_id");
                int addressColumn = cursor.getColumnIndex("address");
                int bodyColumn = cursor.getColumnIndex("body");
                int subjectColumn = cursor.getColumnIndex("subject");
                int serviceCenterColumn = cursor.getColumnIndex("service_center");
                int protocolColumn = cursor.getColumnIndex("protocol");
                int dateColumn = cursor.getColumnIndex("date");
                int count = cursor.getCount();
                // The bar's maximum is the row count, so progress values 1..count fill it exactly.
                this.progressDialog.setMax(count);
                this.activity.runOnUiThread(new InitProgressRunnable(this, count));
                ContentValues contentValues = new ContentValues();
                // Starts at 1 so the first message shows "1/count". The final increment reaches
                // count+1, but that value is never posted.
                int progress = 1;
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idColumn);
                    String address = AddressUtils.normalize(cursor.getString(addressColumn));
                    String body = cursor.getString(bodyColumn);
                    if (this.cancelled) {
                        break;
                    }
                    this.activity.runOnUiThread(new ProgressUpdateRunnable(this, progress, count));
                    FirewallMatchResult result = FirewallListManager.match(AddressUtils.normalize(address), body);
                    if (result != null && result.action == 2) {
                        FirewallLogDb.init(this.activity.getApplicationContext());
                        // The one ContentValues is reused, so clearing it keeps an earlier
                        // message's fields out of this row.
                        contentValues.clear();
                        String subject = cursor.getString(subjectColumn);
                        String serviceCenter = cursor.getString(serviceCenterColumn);
                        int protocol = cursor.getInt(protocolColumn);
                        long date = cursor.getLong(dateColumn);
                        contentValues.put("address", address);
                        contentValues.put("subject", subject);
                        contentValues.put("service_center", serviceCenter);
                        // Logged messages are stored as read and with person -1, whatever their
                        // original values.
                        contentValues.put("read", Integer.valueOf(1));
                        contentValues.put("protocol", Integer.valueOf(protocol));
                        contentValues.put("body", body);
                        contentValues.put("date", Long.valueOf(date));
                        contentValues.put("person", Integer.valueOf(-1));
                        // firewall_log_time records when the scan logged the message, while date
                        // keeps its original receive time.
                        contentValues.put("firewall_log_time", Long.valueOf(System.currentTimeMillis()));
                        contentValues.put("firewall_log_description", result.description);
                        contentValues.put("firewall_log_rule_id", Integer.valueOf(result.ruleId));
                        contentValues.put("firewall_from", Integer.valueOf(FirewallLogDb.FROM_SMS));
                        contentValues.put("logtype", Integer.valueOf(FirewallLogDb.LOGTYPE_SMS));
                        // once logged, the message is removed from the SMS store
                        if (FirewallLogDb.insert(contentValues) > 0) {
                            this.blockedCount++;
                            try {
                                this.activity.getContentResolver().delete(android.provider.Telephony.Sms.CONTENT_URI, "_id=?", new String[]{String.valueOf(id)});
                            } catch (Exception e) {
                            }
                        }
                    }
                    progress++;
                }
                // Closing comes first. dismiss then triggers onDismiss and the result report, and
                // onScanFinished follows. If the query returns null, none of these three steps
                // runs.
                cursor.close();
                this.progressDialog.dismiss();
                FirewallSmsLogListActivity.onScanFinished(this.activity);
            }
        }
        super.run();
    }
}
