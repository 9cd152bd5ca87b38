/*
 * Second step of the setup guide, where the user enters an emergency contact or picks one with the
 * add-contact button. onStart fills the field from the stored contact each time the screen is
 * shown; Next is handled by ContactSetClickListener and the add button by
 * PickContactClickListener.
 */
package com.ixvatra.security.protection.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

public class PreventTheftGuideECActivity extends Activity {
	Button nextButton;
	ImageButton addContactButton;
	EditText contactInput;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kn_protection_guide_contact);
		String titleText = String.format(getString(R.string.protection_first_guide_title), 2);
		((TextView) findViewById(R.id.custom_title_txt)).setText(titleText);
		nextButton = (Button) findViewById(R.id.guide_btn_next);
		contactInput = (EditText) findViewById(R.id.guide_input_contact);
		addContactButton = (ImageButton) findViewById(R.id.add_contact);
		nextButton.setOnClickListener(nextClickListener);
		addContactButton.setOnClickListener(addContactClickListener);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Loading here rather than in onCreate refreshes the field whenever the screen comes back
		// to the foreground.
		loadContact();
	}
	View.OnClickListener nextClickListener = new ContactSetClickListener(this);
	View.OnClickListener addContactClickListener = new PickContactClickListener(this);
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to step 1, the password screen, on the first key event only, and closes
		// this screen: super is not called, so there is no default back behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			startActivity(new Intent(PreventTheftGuideECActivity.this, PreventTheftGuideActivity.class));
			finish();
		}
		return false;
	}
	
	private void loadContact() {
		String contact = PreventTheftPrefs.getEmergencyContact(this);
		// A null contact leaves the field as it is; any other value, even an empty string,
		// replaces the field's text.
		if (contact != null) {
			contactInput.setText(contact);
		}
	}
}
