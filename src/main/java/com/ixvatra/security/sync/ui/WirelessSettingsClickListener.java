/*
 * Dialog button handler that opens the system wireless settings screen, reaching the restore
 * activity through the RestoreClickListener that built the no-network dialog.
 */
package com.ixvatra.security.sync.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

    class WirelessSettingsClickListener implements android.content.DialogInterface.OnClickListener
    {

        public final void onClick(DialogInterface dialog, int which)
        {
            // ACTION_WIRELESS_SETTINGS is the platform action for the wireless settings screen,
            // and it is started from the restore activity held by the listener.
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            listener.activity.startActivity(intent);
        }

        WirelessSettingsClickListener(RestoreClickListener clickListener)
        {
            super();
            listener = clickListener;
        }

        final RestoreClickListener listener;
    
}
