/*
 * Checks the start sequence with Robolectric's paused main looper. SplashActivity shows its
 * starting text and starts nothing until one second of looper time passes; it then starts
 * LicStatusActivity with licStatus "0" and finishes. LicStatusActivity is then built directly with
 * that extra and fed keys it must refuse.
 */
package com.ixvatra.security.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start through the licence gate: splash, then the licence screen, which refuses bad keys. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLicenceScreenAfterOneSecond() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The content frame's first child is the splash layout, whose second child holds the
        // starting text.
        ViewGroup content = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.splash_starting), ((TextView) content.getChildAt(1)).getText().toString());
        // Nothing starts at once: the launch waits on the main looper's clock.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LicStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("licStatus"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void wrongOrEmptyKeyIsRefusedAndCancelCloses() {
        Intent intent = new Intent().putExtra("licStatus", "0");
        LicStatusActivity lic = Robolectric.buildActivity(LicStatusActivity.class, intent).setup().get();
        EditText key = (EditText) lic.findViewById(R.id.edittext);
        // A 14-letter key and an empty key get the same error toast; the screen stays open and
        // starts no activity or service.
        for (String typed : new String[] { "abcdefghijklmn", "" }) {
            ShadowToast.reset();
            key.setText(typed);
            lic.findViewById(R.id.btnOK).performClick();
            // Two seconds of looper time let any delayed reaction to OK run before the asserts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(lic.getString(R.string.err_sn), ShadowToast.getTextOfLatestToast());
            assertFalse(lic.isFinishing());
            assertNull(shadowOf(lic).getNextStartedActivity());
            assertNull(shadowOf(lic).getNextStartedService());
        }
        // Cancel finishes the screen without any key.
        lic.findViewById(R.id.btnCancel).performClick();
        assertTrue(lic.isFinishing());
    }
}
