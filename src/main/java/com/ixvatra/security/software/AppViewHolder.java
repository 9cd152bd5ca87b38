/*
 * Caches the icon, title, size, storage and uninstall views of one app row. The holder is stored
 * as the row's tag so SoftwareListAdapter.getView can reuse them.
 */
package com.ixvatra.security.software;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
    ImageView icon;
    TextView title;
    TextView size;
    TextView storage;
    Button uninstallButton;
    final SoftwareListAdapter adapter;

    AppViewHolder(final SoftwareListAdapter adapter) {
        this(adapter, (byte) 0);
    }

    private AppViewHolder(final SoftwareListAdapter adapter, final byte b) {
        this.adapter = adapter;
    }
}
