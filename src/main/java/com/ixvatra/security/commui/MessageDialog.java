/*
 * A two-button message dialog in which both buttons route through onClick to the listener set for
 * them. setContent fills in the title, message and button texts; a null title hides the title
 * view.
 */
package com.ixvatra.security.commui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * A message with two buttons. Shown from a service it opens as a system alert window.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;

	public MessageDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message_dialog);
		if (!(context instanceof Activity)) {
			// A dialog normally needs an activity's window token; any other context gets a
			// system-alert window instead.
			getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		findViewById(R.id.message_dialog_positive).setOnClickListener(this);
		findViewById(R.id.message_dialog_negative).setOnClickListener(this);
	}

	public void setContent(CharSequence title, CharSequence message, CharSequence positiveText, CharSequence negativeText) {
		TextView titleView = (TextView) findViewById(R.id.message_dialog_title);
		titleView.setText(title);
		titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
		((TextView) findViewById(R.id.message_dialog_message)).setText(message);
		((Button) findViewById(R.id.message_dialog_positive)).setText(positiveText);
		((Button) findViewById(R.id.message_dialog_negative)).setText(negativeText);
	}

	/** A null listener just closes the dialog. */
	public void setListeners(View.OnClickListener positive, View.OnClickListener negative) {
		positiveListener = positive;
		negativeListener = negative;
	}

	@Override
	public void onClick(View v) {
		// Any view other than the positive button is treated as the negative one.
		View.OnClickListener listener = v.getId() == R.id.message_dialog_positive ? positiveListener : negativeListener;
		if (listener != null) {
			// A listener that is set replaces the default dismiss, so it must close the dialog
			// itself if the dialog should close.
			listener.onClick(v);
		} else {
			dismiss();
		}
	}
}
