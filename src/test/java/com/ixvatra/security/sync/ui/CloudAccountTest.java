/*
 * Tests the cloud backup account screens against a local CloudDriveServer, started on a free port
 * before each test and stopped after it, with its address stored in default preferences under
 * cloud_host. Screens are reached from the home menu through open, or built directly, and are
 * driven by clicks. Results are checked through toasts, dialogs, result codes and the session
 * preferences. Server replies arrive asynchronously, so waitFor polls while idling the main
 * looper.
 */
package com.ixvatra.security.sync.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c.filesync.standin.CloudDriveServer;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.SyncConfig;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CloudAccountTest {
	private CloudDriveServer server;

	@Before
	public void startServer() throws Exception {
		server = new CloudDriveServer();
		server.start(0);
		prefs().edit().putString("cloud_host", server.hostAndPort()).commit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Polls done every 20 ms for up to 10 seconds and fails with "timed out" once that deadline
	 * passes. Between polls it idles the main looper so callbacks posted from background work can
	 * run.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Opens an entry of the cloud backup's home menu: 0 account, 1 backup, 2 restore, 3 history, 4 register. */
	static <T extends Activity> T open(Class<T> screen, int item) {
		// Clicks the menu row, then asserts the started intent names the expected class. It builds
		// that activity from the same intent, so any extras reach it.
		SyncMainActivity main = Robolectric.buildActivity(SyncMainActivity.class).setup().get();
		shadowOf((ListView) main.findViewById(R.id.sync_main_list)).performItemClick(item);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Clicks sign in without waiting; callers wait for the outcome themselves.
	 */
	static LoginAct login(String user, String password) {
		LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
		((EditText) act.findViewById(R.id.username)).setText(user);
		((EditText) act.findViewById(R.id.password)).setText(password);
		act.findViewById(R.id.sync_login).performClick();
		return act;
	}

	/**
	 * Idling afterwards runs whatever the dialog's handler posted to the main looper.
	 */
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void registerThenLoginStoresSession() throws Exception {
		RegisterAct reg = open(RegisterAct.class, 4);
		reg.phoneInput.setText("13912345678");
		reg.passwordInput.setText("secret12");
		reg.confirmPasswordInput.setText("secret12");
		((CheckBox) reg.findViewById(R.id.register_agree)).setChecked(true);
		reg.registerButton.performClick();
		// Registration is finished once the server's reply has produced a dialog.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		final LoginAct act = login("13912345678", "secret12");
		waitFor(() -> act.isFinishing());
		// Login ends with result code 9 and stores the session, the user name and a 32-character
		// token, but no pass_word entry.
		assertEquals(9, shadowOf(act).getResultCode());
		assertEquals("10000", prefs().getString("session_id", null));
		assertEquals("13912345678", prefs().getString("user_name", null));
		assertEquals(32, prefs().getString("token", "").length());
		assertFalse(prefs().contains("pass_word"));
	}

	@Test
	public void registerRefusesBadInputAndATakenNumber() throws Exception {
		server.addAccount("13800000000", "secret1");
		RegisterAct reg = Robolectric.buildActivity(RegisterAct.class).setup().get();
		// Each case pairs with the toast at the same index: a malformed phone number, a short
		// password, and a mismatched confirm entry. These toasts are read right after the click
		// without waiting, so they come from checks made before any request.
		String[][] cases = { { "12345", "secret12", "secret12" }, { "13912345678", "abc", "abc" },
				{ "13912345678", "secret12", "secret13" } };
		int[] messages = { R.string.sync_account_nexist_phone, R.string.sync_account_login_pass_null,
				R.string.sync_account_pass_comfirm_e };
		for (int i = 0; i < cases.length; i++) {
			reg.phoneInput.setText(cases[i][0]);
			reg.passwordInput.setText(cases[i][1]);
			reg.confirmPasswordInput.setText(cases[i][2]);
			reg.registerButton.performClick();
			assertEquals(string(messages[i]), ShadowToast.getTextOfLatestToast());
		}
		reg.phoneInput.setText("13800000000");
		reg.passwordInput.setText("secret12");
		reg.confirmPasswordInput.setText("secret12");
		// A well-formed but taken number fails only after a round trip to the server, hence the
		// wait.
		reg.registerButton.performClick();
		waitFor(() -> string(R.string.sync_account_pn_exist).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loginRefusesBadPasswordsAndLogoutClearsSession() throws Exception {
		server.addAccount("13800000000", "secret1");
		// A three-character password is refused at once and the screen stays open. A wrong
		// password is refused only after the server answers, and no session is stored.
		LoginAct shortPw = login("13800000000", "abc");
		assertEquals(string(R.string.sync_account_login_pass_null), ShadowToast.getTextOfLatestToast());
		assertFalse(shortPw.isFinishing());

		login("13800000000", "wrong12");
		waitFor(() -> string(R.string.sync_account_login_error).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(prefs().contains("session_id"));

		final LoginAct ok = login("13800000000", "secret1");
		waitFor(() -> ok.isFinishing());
		AccountMgrAct mgr = Robolectric.buildActivity(AccountMgrAct.class).setup().get();
		// The shown text is the resource with %s replaced by the logged-in user.
		assertEquals(string(R.string.sync_account_logout).replace("%s", "13800000000"),
				((TextView) mgr.findViewById(R.id.sync_account_logout_text)).getText().toString());
		mgr.findViewById(R.id.sync_account_logout).performClick();
		// Logout takes effect only after the dialog is confirmed, and then it removes both the
		// session and the token.
		confirm();
		assertFalse(prefs().contains("session_id"));
		assertFalse(prefs().contains("token"));
	}

	@Test
	public void accountScreenShowsPrivacyStatement() {
		AccountMgrAct mgr = open(AccountMgrAct.class, 0);
		mgr.findViewById(R.id.sync_account_protection_declare).performClick();
		// The WebView screen is built from the intent the account screen started.
		WebViewAct web = Robolectric.buildActivity(WebViewAct.class, shadowOf(mgr).getNextStartedActivity()).setup().get();
		assertTrue(shadowOf((WebView) web.contentView).getLastLoadDataWithBaseURL().data.contains("Privacy statement"));
	}

	@Test
	public void historyListsNewestFirstAndClearEmptiesIt() {
		SyncConfig.clearHistory();
		// Each history entry is a time and a message joined by a semicolon.
		SyncConfig.addHistory("2026-12-01 10:00:00;Backed up: Contacts");
		SyncConfig.addHistory("2026-12-02 11:00:00;Restored 3 contacts, 2 SMS");
		SyncHistoryActivity act = open(SyncHistoryActivity.class, 3);
		ListView list = (ListView) act.findViewById(R.id.sync_history_list);
		assertEquals(2, list.getAdapter().getCount());
		// The first row is the entry added last, so newest comes first.
		assertEquals("2026-12-02 11:00:00", ((java.util.Map) list.getAdapter().getItem(0)).get("TIME"));
		act.findViewById(R.id.sync_history_clear).performClick();
		confirm();
		assertEquals(0, ((ListView) act.findViewById(R.id.sync_history_list)).getAdapter().getCount());
	}
}
