/*
 * Acts on boot completion. When auto start is enabled, it starts MoSecurityService with an
 * auto-start extra. If theft protection is on and either the stored lock order flag or a SIM
 * change is set, it may lock the screen and text the emergency contact. The lock starts at once
 * when the SIM serial is readable, or after a 15 second background wait otherwise. The SMS alert
 * goes out only for a SIM change with notification enabled and a readable serial.
 */
package com.ixvatra.security.service;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.AppSettings;
import com.ixvatra.security.protection.ScreenLockService;
import com.ixvatra.security.protection.ui.PreventTheftPrefs;
import com.ixvatra.security.util.SimUtils;

import java.util.Iterator;

public class StartupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored; a null action would throw here.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (AppSettings.getInstance(context).isAutoStartEnabled()) {
                Intent moSecurityService = new Intent(context, MoSecurityService.class);
                moSecurityService.putExtra("IsAutoStartup", true);
                context.startService(moSecurityService);
            }
            if (PreventTheftPrefs.isProtectOpen(context)) {
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                // Either condition opens this branch; the lock and notify settings below decide
                // which follow-up actually runs.
                if (defaultSharedPreferences.getBoolean(context.getString(R.string.protection_oreder_suoding_key), false) || PreventTheftPrefs.isSimChanged(context)) {
                    String simSerial = SimUtils.getSimSerial(context);
                    defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // a remote lock holds across a reboot whatever the SIM-change setting
                    if (PreventTheftPrefs.isOrderLock(context) || defaultSharedPreferences.getBoolean(context.getString(R.string.protection_setting_change_card_lock_key), false)) {
                        // "-1" or null means the SIM is not readable yet, so lock after a delay
                        if (simSerial == null || simSerial.equals("-1")) {
                            new Thread(new DelayedScreenLockTask(this, context)).start();
                        } else {
                            startScreenLock(context);
                        }
                    }
                    // Because of the serial check, no text is sent while the SIM is unreadable,
                    // and unlike the lock, nothing retries it later.
                    if (PreventTheftPrefs.isSimChanged(context) && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.protection_setting_change_card_notify_key), false) && simSerial != null && !simSerial.equals("-1")) {
                        String emergencyContact = PreventTheftPrefs.getEmergencyContact(context);
                        SmsManager smsManager = SmsManager.getDefault();
                        // The broadcast PendingIntent wraps an empty intent and serves as the sent
                        // callback for every part.
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
                        // divideMessage splits a text too long for one SMS into parts, each sent
                        // to the emergency contact in order.
                        Iterator<String> it = smsManager.divideMessage(context.getString(R.string.protect_sms_huanka)).iterator();
                        while (it.hasNext()) {
                            smsManager.sendTextMessage(emergencyContact, null, it.next(), broadcast, null);
                        }
                        // The second message is split and sent the same way, after all parts of
                        // the first.
                        it = smsManager.divideMessage(context.getString(R.string.protection_guide_complete_info_txt_2)).iterator();
                        while (it.hasNext()) {
                            smsManager.sendTextMessage(emergencyContact, null, it.next(), broadcast, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts ScreenLockService with type 1 and preview false; it is package-private and static so
     * DelayedScreenLockTask can call it.
     */
    static void startScreenLock(Context context) {
        Intent intent = new Intent(context, ScreenLockService.class);
        intent.putExtra("type", 1);
        intent.putExtra("preview", false);
        context.startService(intent);
    }
}
