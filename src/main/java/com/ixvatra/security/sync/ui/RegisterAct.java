/*
 * Collects a phone number and a password entered twice, checks fields against patterns, and starts
 * RegisterTask with the pair. Its views, editing flags and check methods are package-private, so
 * the focus, agreement and submit listeners in this package can reach them. The result code comes
 * back through onRegisterResult and is passed on to RegisterHandler as the message's what value.
 */
package com.ixvatra.security.sync.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.c.filesync.CloudApi;
import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.main.BaseTitleActivity;
import com.ixvatra.security.sync.MessageUtil;
import com.ixvatra.security.sync.RegisterHandler;
import com.ixvatra.security.sync.SyncLog;

import java.util.regex.Pattern;

/**
 * Registers a cloud account with a mobile number and a password; the result code goes to
 * RegisterHandler. After a refused attempt, leaving a field checks it with a message.
 */
public class RegisterAct extends BaseTitleActivity {
	/**
	 * Eleven digits: a prefix of 13x, 15x, 18x, 147 or 190, then eight digits. "13800000000"
	 * matches and "12800000000" does not.
	 */
	private static final Pattern PHONE = Pattern.compile("^(13[0-9]|15[0-9]|18[0-9]|147|190)[0-9]{8}$");
	/**
	 * 6 to 32 ASCII letters or digits. "abc12" fails because it has only five characters.
	 */
	private static final Pattern PASSWORD = Pattern.compile("^[0-9a-zA-Z]{6,32}$");
	EditText phoneInput;
	EditText passwordInput;
	EditText confirmPasswordInput;
	Button registerButton;
	/**
	 * onRegisterResult sets all three flags after any non-zero result.
	 */
	boolean phoneEditing;
	boolean passwordEditing;
	boolean confirmEditing;
	private RegisterHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setTitledContentView(savedInstanceState, R.layout.kn_sync_register, R.string.sync_account_register);
		CloudApi.init(this);
		handler = new RegisterHandler(this);
		phoneInput = (EditText) findViewById(R.id.register_phone);
		passwordInput = (EditText) findViewById(R.id.register_password);
		confirmPasswordInput = (EditText) findViewById(R.id.register_password_confirm);
		registerButton = (Button) findViewById(R.id.register_submit);
		phoneInput.setOnFocusChangeListener(new RegisterPhoneFocusListener(this));
		passwordInput.setOnFocusChangeListener(new RegisterPasswordFocusListener(this));
		confirmPasswordInput.setOnFocusChangeListener(new RegisterConfirmPasswordFocusListener(this));
		((CheckBox) findViewById(R.id.register_agree)).setOnCheckedChangeListener(new RegisterAgreementCheckListener(this));
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
	}

	final void checkPhone() {
		// The input is trimmed first, so spaces around a valid number still pass.
		if (!PHONE.matcher(phoneInput.getText().toString().trim()).matches())
			MessageUtil.showMessage(this, R.string.sync_account_nexist_phone);
	}

	final void checkPassword() {
		if (!PASSWORD.matcher(passwordInput.getText().toString().trim()).matches())
			MessageUtil.showMessage(this, R.string.sync_account_login_pass_null);
	}

	final void checkConfirmPassword() {
		// Both fields are trimmed and compared only with each other, not with PASSWORD.
		if (!confirmPasswordInput.getText().toString().trim().equals(passwordInput.getText().toString().trim()))
			MessageUtil.showMessage(this, R.string.sync_account_pass_comfirm_e);
	}

	static void onInvalidInput() {
		SyncLog.debug(RegisterAct.class, ">>>>> invalid register input");
	}

	final void startRegister(String phone, String password) {
		// The array holds the phone first and the password second.
		new RegisterTask(this).execute(new String[] { phone, password });
	}

	final void onRegisterResult(Integer result) {
		// Any non-zero code counts as a refusal.
		if (result.intValue() != 0)
			phoneEditing = passwordEditing = confirmEditing = true;
		// Unboxing a null result throws NullPointerException.
		handler.sendEmptyMessage(result.intValue());
	}
}
