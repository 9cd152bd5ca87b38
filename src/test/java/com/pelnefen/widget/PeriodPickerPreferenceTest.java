/*
 * Opens a PeriodPickerPreference's dialog on a Robolectric-built activity, steps the amount below
 * zero, types a unit, confirms, and checks the long stored under the key. The dialog must be shown
 * before its pickers can be found, and the main looper is idled after each OK before the stored
 * value is read.
 */
package com.pelnefen.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.ikingsoftjp.mguardprooem1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeriodPickerPreferenceTest {

    /**
     * Gives Robolectric a concrete activity to build, so the test has a PreferenceManager and a
     * context for the preference.
     */
    public static class Host extends PreferenceActivity {
    }

    @Test
    public void pickedAmountWrapsAndTypedUnitIsStoredAsBytes() {
        PreferenceActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        PreferenceScreen screen = activity.getPreferenceManager().createPreferenceScreen(activity);
        PeriodPickerPreference pref = PeriodPickerPreference.create(activity, 0);
        pref.setKey("limit");
        screen.addPreference(pref);
        // Position 0 is the only preference on this screen, so the click opens its dialog;
        // getDialog is read only after this.
        screen.onItemClick(null, null, 0, 0);

        Dialog dialog = pref.getDialog();
        NumberPicker amount = (NumberPicker) dialog.findViewById(R.id.period);
        NumberPicker unit = (NumberPicker) dialog.findViewById(R.id.period_type);
        amount.findViewById(R.id.decrement).performClick();   // 0 - 1 wraps to 9999
        unit.mText.setText("");
        unit.mText.append("x");                               // no unit starts with x: kept out
        unit.mText.append("g");
        assertEquals("g", unit.mText.getText().toString());
        // Losing focus completes the partial text: "g" becomes "GB".
        unit.onFocusChange(unit.mText, false);
        assertEquals("GB", unit.mText.getText().toString());
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper by the click, so the value is persisted before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // 9999 GB in bytes is 9999 × 1,073,741,824 = 10,736,344,498,176, which needs long
        // arithmetic: this is past the int range.
        assertEquals(9999L * 1024 * 1024 * 1024,
                PreferenceManager.getDefaultSharedPreferences(activity).getLong("limit", -1));

        // a new preference on the same key opens on the stored amount, so OK keeps it
        PeriodPickerPreference again = PeriodPickerPreference.create(activity, 0);
        again.setKey("limit");
        // A fresh screen keeps the new preference at position 0 for the click below.
        screen = activity.getPreferenceManager().createPreferenceScreen(activity);
        screen.addPreference(again);
        screen.onItemClick(null, null, 0, 0);
        ((android.app.AlertDialog) again.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9999L * 1024 * 1024 * 1024,
                PreferenceManager.getDefaultSharedPreferences(activity).getLong("limit", -1));
    }
}
