/*
 * Drives the anti-theft screens through Robolectric. One test walks from the main screen through
 * the guide's password, contact and completion steps and back to the anti-theft home. The other
 * opens the lock and alarm previews from the experience list and leaves them. Each screen is built
 * by next from the intent its predecessor started, so a screen that starts nothing fails the test.
 * Stored values are read back through PreventTheftPrefs and toasts through ShadowToast.
 */
package com.ixvatra.security.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.protection.ui.PreventTheftExperienceActivity;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.protection.ui.PreventTheftPrefs;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The anti-theft guide from the anti-theft home, and the experience screens' trials. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftScreensTest {
    /**
     * The Robolectric application, used for string lookups and for the preference reads that
     * verify what each screen stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Builds the screen the previous one started. */
    static Activity next(Activity from) {
        // Takes the oldest queued startActivity intent and consumes it, so each call returns a
        // newer screen; if nothing was started, intent is null and getComponent throws a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Instantiates the target by class name and hands it the same intent, so it sees the
            // caller's extras; setup runs the lifecycle up to visible, so its views can be clicked
            // at once.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded is turned into a test failure instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Types text into an EditText on the given screen; an id that is not an EditText makes the
     * cast throw.
     */
    private static void enter(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    @Test
    public void guideRefusesBadInputAndTurnsProtectionOn() {
        // Starting from the main screen makes the test cover the entry button as well as the
        // guide.
        Activity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_entry_antitheft).performClick();
        Activity home = next(main);
        // The home must report protection off before the guide runs, which needs an empty
        // preference store at the start of the test.
        assertEquals(app.getString(R.string.protection_state_off), ((TextView) home.findViewById(R.id.protection_state)).getText().toString());
        home.findViewById(R.id.protection_btn_guide).performClick();

        Activity password = next(home);
        // Each pair is a password and its confirmation, matched by index with the toast expected
        // in reasons; only the mismatched pair gets the plain failure text, the other three get
        // the illegal-text message.
        String[][] refused = { { "abc12", "abc12" }, { "abc12!", "abc12!" }, { "abc123", "abc124" }, { "########", "########" } };
        int[] reasons = { R.string.set_password_fail_illegal_text, R.string.set_password_fail_illegal_text,
                R.string.set_password_fail_text, R.string.set_password_fail_illegal_text };
        for (int i = 0; i < refused.length; i++) {
            enter(password, R.id.guide_input_password, refused[i][0]);
            enter(password, R.id.guide_confirm_password, refused[i][1]);
            password.findViewById(R.id.guide_btn_next).performClick();
            assertEquals(app.getString(reasons[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts may store a password.
        assertNull(PreventTheftPrefs.getSecurityPassword(app));
        enter(password, R.id.guide_input_password, "abc123");
        enter(password, R.id.guide_confirm_password, "abc123");
        password.findViewById(R.id.guide_btn_next).performClick();
        // A matching six-character pair is accepted and stored.
        assertTrue(PreventTheftPrefs.checkSecurityPassword(app, "abc123"));

        Activity contact = next(password);
        // Pressing next with the contact field still empty must show the missing-phone toast.
        contact.findViewById(R.id.guide_btn_next).performClick();
        assertEquals(app.getString(R.string.set_password_fail_phone_null), ShadowToast.getTextOfLatestToast());
        enter(contact, R.id.guide_input_contact, "0312345678");
        contact.findViewById(R.id.guide_btn_next).performClick();
        assertEquals("0312345678", PreventTheftPrefs.getEmergencyContact(app));

        Activity complete = next(contact);
        // Reaching the completion screen already turns protection and the SIM-change lock on,
        // before its button is pressed.
        assertTrue(PreventTheftPrefs.isProtectOpen(app));
        assertTrue(PreventTheftPrefs.isChangeCardLock(app));
        complete.findViewById(R.id.guide_btn_complete).performClick();
        // Completing leads back to the anti-theft home, which must now show protection on and hide
        // the guide button.
        Activity back = next(complete);
        assertEquals(app.getString(R.string.protection_state_on), ((TextView) back.findViewById(R.id.protection_state)).getText().toString());
        assertEquals(View.GONE, back.findViewById(R.id.protection_btn_guide).getVisibility());
    }

    @Test
    public void lockAndAlarmPreviewsStartAndCanBeLeft() {
        // Rows 2 and 3 of the experience list open the lock and alarm previews, and both go
        // through the same info screen and lock service.
        Activity list = Robolectric.setupActivity(PreventTheftExperienceActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.protection_experience_list);
        for (int row = 2; row <= 3; row++) {
            // No row view is passed; the row index serves as both position and id.
            rows.performItemClick(null, row, row);
            Activity info = next(list);
            info.findViewById(R.id.btn_expr).performClick();
            // The info screen's button starts a service flagged as a preview, and the lock service
            // is then built by hand from that intent.
            Intent preview = shadowOf(info).getNextStartedService();
            assertTrue(preview.getBooleanExtra("preview", false));
            ScreenLockService service = Robolectric.buildService(ScreenLockService.class, preview).create().startCommand(0, 1).get();
            ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
            List<View> shown = windows.getViews();
            // The newest window added through the shadow window manager is taken as the service's
            // lock view.
            View lock = shown.get(shown.size() - 1);
            // In preview mode the leave button is usable and must make the service stop itself.
            lock.findViewById(R.id.lock_leave).performClick();
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
        // After both previews, at least one tone must have been played through ToneGenerator.
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
    }
}
