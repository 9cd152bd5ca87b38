/*
 * Opens SuggestionFeedback from the intent the main screen's entry starts and walks its submit
 * button through three outcomes: no text, no active network, and success. The network is removed
 * through the shadow ConnectivityManager and then put back. On success the suggestion is read back
 * from the report table of firewall_report.db.
 */
package com.ixvatra.security.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.ikingsoftjp.mguardprooem1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback, opened from the main screen's entry. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionFeedbackTest {

    @Test
    public void suggestionNeedsTextAndNetworkThenIsStored() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_entry_feedback).performClick();
        SuggestionFeedback feedback = Robolectric.buildActivity(SuggestionFeedback.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // Nothing is typed yet while the network is still up, so the text check is what refuses
        // this submit.
        feedback.findViewById(R.id.feedback_submit_button).performClick();
        assertEquals(feedback.getString(R.string.feedback_suggestion_submit_empty_fail), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.feedback_suggestion_edittext)).setText("more themes please");
        ConnectivityManager cm = (ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after no connection is simulated.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the typed suggestion is refused with the network toast and the
        // screen stays open.
        shadowOf(cm).setActiveNetworkInfo(null);
        feedback.findViewById(R.id.feedback_submit_button).performClick();
        assertEquals(feedback.getString(R.string.feedback_suggestion_submit_null_network_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network restored the submit succeeds, toasts and finishes the screen.
        feedback.findViewById(R.id.feedback_submit_button).performClick();
        assertEquals(feedback.getString(R.string.feedback_suggestion_submit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(feedback.getDatabasePath("firewall_report.db").getPath(), null, 0);
        // Suggestions are stored with type 17; the body ends with a newline and the typed text,
        // and it holds the contact_way line filled with the contact_way_null string because no
        // contact was entered.
        Cursor c = db.rawQuery("SELECT body FROM report WHERE type = ?", new String[] { "17" });
        assertTrue(c.moveToFirst());
        assertTrue(c.getString(0).endsWith("\nmore themes please"));
        assertTrue(c.getString(0).contains(feedback.getString(R.string.contact_way, feedback.getString(R.string.contact_way_null))));
        c.close();
        db.close();
    }
}
