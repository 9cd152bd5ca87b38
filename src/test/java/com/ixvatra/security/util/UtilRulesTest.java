/*
 * Checks two utility rules: how byte counts are formatted into B, KB, MB and GB text, and how the
 * dialog helpers behave. AlertDialogBuilder built with the byte flag 0 shows the message as the
 * title and the title as the body. Confirming the confirm dialog calls back onConfirm and then
 * onDismiss.
 */
package com.ixvatra.security.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void byteSizesKeepKbAsSmallestUnitOfFormatSize() {
        // formatSize never goes below KB, so zero reads "0 KB", while formatBytes keeps "512 B".
        assertEquals("0 KB", ByteFormat.formatSize(0));
        assertEquals("512 B", ByteFormat.formatBytes(512));
        assertEquals("3 KB", ByteFormat.format(3 * 1024));
        assertEquals("20 MB", ByteFormat.formatSize(20L * 1024 * 1024));
        assertEquals("2 GB", ByteFormat.formatBytes(2L * 1024 * 1024 * 1024));
    }

    @Test
    public void builderShowsMessageAsHeadingAndConfirmCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the flag 0 the builder swaps the two texts: the message becomes the dialog's title
        // and the title its body.
        new AlertDialogBuilder(activity, (byte) 0).setMessage("Heading").setTitle("Body").show();
        ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Heading", shown.getTitle().toString());
        assertEquals("Body", shown.getMessage().toString());

        final List<String> calls = new ArrayList<String>();
        CheckDialog confirm = ConfirmDialogBuilder.show(activity, "Report?", android.R.string.ok, new ConfirmListener() {
            public void onConfirm() { calls.add("confirm"); }
            public void onDismiss() { calls.add("dismiss"); }
        });
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // onDismiss runs through the main looper, so the order is checked only after it idles:
        // confirm first, then dismiss.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[confirm, dismiss]", calls.toString());
    }
}
