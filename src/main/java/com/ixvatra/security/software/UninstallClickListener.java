/*
 * Turns a tap on a row's uninstall button into message 10 with the row position in arg1.
 * SoftwareMessageHandler then uninstalls the app at that position in allAdapter.
 */
package com.ixvatra.security.software;

import android.os.Message;
import android.view.View;

final class UninstallClickListener implements View.OnClickListener {
    final SoftwareListAdapter adapter;
    final int position;

    UninstallClickListener(final SoftwareListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(final View view) {
        final Message message = new Message();
        message.what = 10;
        message.arg1 = position;
        adapter.manager.handler.sendMessage(message);
    }
}
