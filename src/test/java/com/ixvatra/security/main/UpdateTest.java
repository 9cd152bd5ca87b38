/*
 * Runs the main screen's update check against an UpdateServer built over a temporary folder, into
 * which put writes apk/<version>.apk files and data/<version>/ files. Setup mounts external
 * storage, gives StatFs figures for the download directory, turns off the start-up cloud-plan
 * dialog and points DataVersionHolder's server preference at the server. Results arrive from
 * worker threads, so await polls the main looper until a non-progress dialog or a toast shows. The
 * single test is a chain whose steps rely on the files and versions left by the steps before.
 */
package com.ixvatra.security.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.download.DataVersionHolder;
import com.ixvatra.security.download.PathUtil;
import com.ixvatra.security.download.UpdateServer;
import com.pelnefen.widget.UpdateProgressDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Update check and downloads from the main screen, against the update server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private UpdateServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new UpdateServer(folder.getRoot(), 0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1000 total, free and available blocks for the download directory, so StatFs
        // queries there return room rather than nothing.
        ShadowStatFs.registerStats(PathUtil.getStorageDir(), 1000, 1000, 1000);
        // Storing false under PREF_SHOW_CLOUD_PLAN_DIALOG keeps the cloud-plan dialog from showing
        // at start, where await could take it for a check result.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREF_SHOW_CLOUD_PLAN_DIALOG, 0).edit()
                .putBoolean(MainActivity.PREF_SHOW_CLOUD_PLAN_DIALOG, false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Points update checks at this server's base URL.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(DataVersionHolder.PREF_UPDATE_SERVER, server.getBaseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes text as UTF-8 under the served folder, making parent folders; writing a path again
     * replaces its content, which the test uses to damage and repair a file.
     */
    private void put(String path, String text) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    /** Runs the main looper until a new dialog or toast shows (the work runs on worker threads). */
    private AlertDialog await(AlertDialog previous) throws Exception {
        // Up to 500 rounds of 20 ms, about ten seconds, before giving up.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // Progress dialogs show while work runs, not as its result, so they are skipped.
            boolean progress = latest instanceof ProgressDialog || latest instanceof UpdateProgressDialog;
            // A dialog counts only if it differs from previous and is showing; any toast also ends
            // the wait, so callers reset toasts first.
            if ((latest != previous && latest != null && latest.isShowing() && !progress)
                    || ShadowToast.getLatestToast() != null) {
                return latest;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing shown");
    }

    /**
     * Clicks the update entry and waits; previous is the last dialog seen, so it is not taken as
     * the answer.
     */
    private AlertDialog check(AlertDialog previous) throws Exception {
        ShadowToast.reset();
        activity.findViewById(R.id.main_entry_update).performClick();
        return await(previous);
    }

    private static String body(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void checkDownloadsVerifiesAndReportsErrors() throws Exception {
        // Only 1.0, equal to the installed version, is on the server, so the check reports the app
        // is current.
        put("apk/1.0.apk", "same version as installed");
        AlertDialog dialog = check(null);
        assertTrue(body(dialog).contains(activity.getString(R.string.update_result_failed_current_ver_latest)));

        // a newer APK; it is damaged on the server after the check: the MD5 check refuses it
        put("apk/1.1.apk", "new app");
        dialog = check(dialog);
        assertTrue(body(dialog).contains("1.1"));
        // Changing the bytes after the check means the download no longer matches what was
        // announced; error message 9 is toasted and DataVersionHolder keeps the update pending.
        put("apk/1.1.apk", "bad app");
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(dialog);
        assertEquals(activity.getErrorMessage(9), ShadowToast.getTextOfLatestToast());
        assertTrue(DataVersionHolder.getInstance().isDialogPending());

        // repaired: the retry offered for the pending update downloads it and asks to install it
        put("apk/1.1.apk", "new app");
        // showDialog(10) opens the pending-update retry directly, and it becomes the latest alert
        // dialog.
        activity.showDialog(10);
        AlertDialog pending = ShadowAlertDialog.getLatestAlertDialog();
        ShadowToast.reset();
        pending.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog = await(pending);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles and sleeps for up to about ten seconds until the application has a started
        // activity; peek leaves it for getNextStartedActivity.
        for (int i = 0; i < 500 && shadowOf(activity.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file, which must hold the repaired bytes.
        assertEquals("new app", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));

        // new data, two files: the bar moves below the total and ends at it, then "update success"
        put("data/2/rules.db", "rules");
        put("data/2/names.db", "more names");
        dialog = check(dialog);
        // The neutral button starts the data download; tasks run one at a time, at most 50, until
        // the progress dialog is the latest dialog.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        for (int i = 0; i < 50 && !(ShadowAlertDialog.getLatestAlertDialog() instanceof UpdateProgressDialog); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        UpdateProgressDialog progress = (UpdateProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        ProgressBar bar = progress.findViewById(R.id.progress_bar);
        boolean below = false;
        // Single tasks are run so a middle value can be caught; below records any progress
        // strictly between 0 and the max.
        for (int i = 0; i < 2000 && progress.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            below |= bar.getProgress() > 0 && bar.getProgress() < bar.getMax();
            Thread.sleep(5);
        }
        assertTrue(below);
        // The files hold 5 and 10 bytes ("rules" and "more names"), so the bar ends at their total
        // of 15.
        assertEquals(15, bar.getProgress());
        dialog = await(dialog);
        // The result names data version 2, from the data/2 folder, and DataVersionHolder now
        // reports it.
        assertEquals(activity.getString(R.string.update_success, "2"), body(dialog));
        assertEquals("2", DataVersionHolder.getInstance().getDataVersion());

        // server gone: network error
        server.stop();
        // With the server stopped the check fails with error message 10.
        check(dialog);
        assertEquals(activity.getErrorMessage(10), ShadowToast.getTextOfLatestToast());
    }
}
