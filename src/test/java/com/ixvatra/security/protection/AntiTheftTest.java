/*
 * Sends SMS_RECEIVED broadcasts into the app and checks what the anti-theft receiver does with the
 * lock, alarm, locate and password-reset commands. It also checks the SIM-change lock at boot and
 * the settings screen. setUp stores a password, an emergency contact and the protect switch before
 * each test and registers the SMS stub, so every command test starts from an armed device. sms
 * delivers a message, runs the main looper and returns the next started service, or null. The lock
 * and alarm services are built by hand from that intent, and replies are read from the shadow
 * SmsManager.
 */
package com.ixvatra.security.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.drarivik.kinghelper.firewall.FirewallEngineTest;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.commumgr.CallToolsTest;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.protection.ui.PreventTheftPrefs;
import com.ixvatra.security.protection.ui.PreventTheftSettingActivity;


import stubs.phone.SmsService;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Remote SMS commands, the lock screen and the alarm, as the SMS broadcast starts them. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftTest {
    /**
     * The emergency contact stored in setUp; the lock test shows that another sender with the
     * right password starts nothing.
     */
    private static final String CONTACT = "09011112222";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These three settings arm the receiver; the settings test shows that with the protect
        // switch off, a lock SMS starts nothing.
        PreventTheftPrefs.setSecurityPassword(app, "abc123");
        PreventTheftPrefs.setEmergencyContact(app, CONTACT);
        PreventTheftPrefs.setProtectOpen(app);
        // Called before any message is sent, so the stub is in place in every test.
        SmsService.register();
    }

    private Intent sms(String from, String body) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The message travels as one raw PDU built by the firewall test's helper, in the pdus
        // extra that SMS_RECEIVED carries.
        intent.putExtra("pdus", new Object[] { FirewallEngineTest.deliverPdu(from, body) });
        // Sent as an ordered broadcast, as incoming SMS are; idling the main looper makes the
        // receivers run before the result is read.
        app.sendOrderedBroadcast(intent, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no service was started, which the tests treat as a rejected command; the
        // queue is consumed, so a later call sees only newer starts.
        return shadowOf(app).getNextStartedService();
    }

    private static String lastSms() {
        // Text of the most recent SMS sent through the default SmsManager; with nothing sent yet
        // the params are null and this throws.
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
    }

    @Test
    public void lockCommandNeedsContactAndPasswordAndLockOpensOnlyWithPassword() {
        // A stranger with the right password and the contact with a wrong one both start nothing;
        // the accepted command is upper case, so the keyword match ignores case.
        assertNull(sms("08099998888", "#lock#abc123"));
        assertNull(sms(CONTACT, "#lock#wrong1"));
        Intent lock = sms(CONTACT, "#LOCK#abc123");
        assertEquals(ScreenLockService.class.getName(), lock.getComponent().getClassName());
        // Type 1 selects the lock in ScreenLockService, and the receiver also records a pending
        // remote lock.
        assertEquals(1, lock.getIntExtra("type", 0));
        assertTrue(PreventTheftPrefs.isOrderLock(app));

        ServiceController<ScreenLockService> service = Robolectric.buildService(ScreenLockService.class, lock).create().startCommand(0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> shown = windows.getViews();
        View lockView = shown.get(shown.size() - 1);
        // Unlike the preview, a remote lock hides the leave button, so the password is the only
        // way out.
        assertEquals(View.GONE, lockView.findViewById(R.id.lock_leave).getVisibility());
        ((EditText) lockView.findViewById(R.id.lock_password)).setText("abc124");
        lockView.findViewById(R.id.lock_unlock).performClick();
        // A wrong password leaves the service running; the right one stops it and clears the
        // remote-lock flag.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        ((EditText) lockView.findViewById(R.id.lock_password)).setText("abc123");
        lockView.findViewById(R.id.lock_unlock).performClick();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(PreventTheftPrefs.isOrderLock(app));
    }

    @Test
    public void alarmSoundsAndLocateSendsPositionToContact() {
        Intent alarm = sms(CONTACT, "#alarm#abc123");
        // Type 2 starts the same service as an alarm, which must play a tone as soon as it starts.
        assertEquals(2, alarm.getIntExtra("type", 0));
        Robolectric.buildService(ScreenLockService.class, alarm).create().startCommand(0, 1);
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());

        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before the locate command, so the location pushed afterwards comes from
        // an enabled provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        sms(CONTACT, "#locate#abc123");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.5);
        fix.setLongitude(139.25);
        shadowOf(lm).simulateLocation(fix);
        // Idling delivers the location callback, which must send the reply SMS to the contact.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CONTACT, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        // The reply must hold latitude and longitude joined by a comma; lastSms is also the
        // assertion message, so a failure shows the whole reply.
        assertTrue(lastSms(), lastSms().contains("35.5,139.25"));
    }

    @Test
    public void resetCommandSmsesAndStoresANewPassword() {
        // A reset with the wrong password leaves the old password in place.
        sms(CONTACT, "#resetpwd#wrong");
        assertTrue(PreventTheftPrefs.checkSecurityPassword(app, "abc123"));
        sms(CONTACT, "#resetpwd#abc123");
        String text = lastSms();
        // The new password is the reply's last eight characters; for a reply ending in 48213907 it
        // is 48213907, which must then pass the check while abc123 no longer does.
        String password = text.substring(text.length() - 8);
        assertTrue(password.matches("[0-9]{8}"));
        assertTrue(PreventTheftPrefs.checkSecurityPassword(app, password));
        assertFalse(PreventTheftPrefs.checkSecurityPassword(app, "abc123"));
    }

    @Test
    public void settingsStoreContactAndSwitches() {
        String open = app.getString(R.string.protection_setting_open_protect_key);
        // The protect switch from setUp is removed, so the home starts with protection off and the
        // guide button present.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove(open).commit();
        // "Turn on" on the anti-theft home; its settings row shows the switch on
        Activity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_entry_antitheft).performClick();
        Activity home = AntiTheftScreensTest.next(main);
        home.findViewById(R.id.protection_btn_guide).performClick();
        ((ListView) home.findViewById(R.id.protection_main_list)).performItemClick(null, 3, 3);
        PreventTheftSettingActivity a = (PreventTheftSettingActivity) AntiTheftScreensTest.next(home);
        assertTrue(((CheckBoxPreference) a.findPreference(open)).isChecked());
        // Opens the emergency-contact preference, whose dialog view is a text field.
        CallToolsTest.click(a, app.getString(R.string.protection_EmergencyContacts_key));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("");
        // Saving an empty contact must leave the stored contact unchanged.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CONTACT, PreventTheftPrefs.getEmergencyContact(app));
        CallToolsTest.click(a, app.getString(R.string.protection_EmergencyContacts_key));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("0312345678");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0312345678", PreventTheftPrefs.getEmergencyContact(app));
        // A valid number is stored and also shown as the preference's summary.
        assertEquals("0312345678", a.findPreference(app.getString(R.string.protection_EmergencyContacts_key)).getSummary());

        // After this click the SIM-change lock must be on.
        CallToolsTest.click(a, app.getString(R.string.protection_setting_change_card_lock_key));
        assertTrue(PreventTheftPrefs.isChangeCardLock(app));
        // switched off there: a lock SMS starts nothing
        CallToolsTest.click(a, open);
        assertFalse(PreventTheftPrefs.isProtectOpen(app));
        assertNull(sms("0312345678", "#lock#abc123"));
    }

    @Test
    public void changedSimAtBootLocksAndTellsContact() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The subscriber ID and SIM serial set here are what addLocalImsi records as the known
        // SIM.
        shadowOf(tm).setSubscriberId("440100000000001");
        shadowOf(tm).setSimSerialNumber("8981100000000000001");
        PreventTheftPrefs.addLocalImsi(app);
        PreventTheftPrefs.setChangeCardLock(app, true);
        PreventTheftPrefs.setChangeCardNotify(app);
        // The first boot sees the recorded SIM, so the lock must not start; startedServices drains
        // the queue, so the next check sees only later starts.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ScreenLockService.class.getName().equals(startedServices()));

        // Changing only the subscriber ID counts as a new SIM: boot must start the lock and text
        // the contact.
        shadowOf(tm).setSubscriberId("440100000000002");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenLockService.class.getName(), startedServices());
        assertEquals(CONTACT, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());

        // a remote lock is kept after a reboot also with the SIM-change lock off
        PreventTheftPrefs.addLocalImsi(app);
        // The current SIM is recorded again and the SIM-change lock turned off, so only the
        // remote-lock flag can start the lock on this boot.
        PreventTheftPrefs.setChangeCardLock(app, false);
        PreventTheftPrefs.setOrderLock(app, true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenLockService.class.getName(), startedServices());
    }

    /** The last service started since the previous call, by class name. */
    private String startedServices() {
        // Drains the whole started-service queue, keeping only the last class name, or null when
        // nothing was started.
        String last = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            last = i.getComponent().getClassName();
        }
        return last;
    }
}
