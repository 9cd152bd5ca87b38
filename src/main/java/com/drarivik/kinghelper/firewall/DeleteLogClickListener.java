/*
 * Deletes firewall log rows after the user confirms, then refreshes the log list, hides a settings
 * view and shows a success toast.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.drarivik.kinghelper.firewall.constants.FirewallLogDb;
import com.ikingsoftjp.mguardprooem1.R;

final class DeleteLogClickListener implements DialogInterface.OnClickListener {
    final FirewallSmsLogListActivity activity;

    DeleteLogClickListener(FirewallSmsLogListActivity firewallsmsloglistactivity) {
        this.activity = firewallsmsloglistactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Passes no selection and no arguments to the log store's delete.
        FirewallLogDb.delete(null, null);
        // Requerying the adapter's existing cursor makes it reflect the deletion before the
        // adapter is told to redraw.
        this.activity.adapter.getCursor().requery();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.findViewById(R.id.firewall_settingsk_Blocking_settings).setVisibility(View.GONE);
        Toast.makeText(this.activity, R.string.firewall_log_detail_delete_success, Toast.LENGTH_SHORT).show();
    }
}
