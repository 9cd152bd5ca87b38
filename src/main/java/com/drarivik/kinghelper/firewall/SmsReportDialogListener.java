/*
 * Submits a report about the selected sender from the report dialog. It reads the two text fields
 * inside activity.reportView, requires the first to be non-empty, and calls
 * FirewallLogWriter.reportSms only when a network is available, showing a toast in each outcome.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.drarivik.kinghelper.util.NetworkUtils;
import com.drarivik.kinghelper.firewall.core.FirewallLogWriter;
import com.ikingsoftjp.mguardprooem1.R;

final class SmsReportDialogListener implements DialogInterface.OnClickListener {
    final ServiceSmsGroupActivity activity;

    SmsReportDialogListener(final ServiceSmsGroupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {

        final SmsSender sender = (SmsSender) activity.groupAdapter.getItem(activity.selectedPosition);

        final EditText spNameEdit = (EditText) activity.reportView
                .findViewById(R.id.edittext01);
        final EditText detailEdit = (EditText) activity.reportView
                .findViewById(R.id.edittext02);
        final String spName = spNameEdit.getText().toString();
        final String detail = detailEdit.getText().toString();
        // An empty first field stops here with an error toast, before the network check; the
        // second field may be empty.
        if (spName.length() <= 0) {
            Toast.makeText(activity,
                    R.string.firewall_service_sms_report_sp_error_null,
                    Toast.LENGTH_LONG).show();
            return;
        }

        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Passes the sender address, the entered name, the fixed value 10 and the detail text;
            // the success toast follows the call without checking any result.
            FirewallLogWriter.reportSms(
                    activity,
                    sender.address, spName,
                    10, detail);
            Toast.makeText(activity, R.string.firewall_tips_report_sucess,
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(activity,
                    R.string.firewall_tips_report_failre_no_network,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
