package com.daltevex.mosecurity.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Base screen of the private space: a titled list with an empty text. The state handed over on a
 * configuration change (saveState) is read back with getRetainedState.
 */
public class SecureActivity extends Activity {

	/** Set to keep checkPasswordRequired from showing the password dialog. */
	boolean suppressPasswordDialog = false;
	/** Set by a screen that loads without the loading dialog. */
	protected boolean skipLoadingDialog = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A subclass that sets its own layout must call bindEmptyText again afterwards, as
		// FriendActivity does.
		setContentView(R.layout.secure_list);
		bindEmptyText();
	}

	/** Lets the list of the current layout show the screen's empty text when it has no rows. */
	protected final void bindEmptyText() {
		// Both ids must exist in the current layout, or this throws a NullPointerException.
		TextView empty = (TextView) findViewById(R.id.empty_text);
		empty.setText(getEmptyTextRes());
		((ListView) findViewById(R.id.SimpleListView)).setEmptyView(empty);
	}

	protected int getEmptyTextRes() {
		return R.string.kn_empty_text;
	}

	public void showEmptyText(String text) {
		((TextView) findViewById(R.id.empty_text)).setText(text);
	}

	protected Bundle getRetainedState() {
		// Null on a fresh start; holds a value only when the previous instance handed one over on
		// a configuration change.
		return (Bundle) getLastNonConfigurationInstance();
	}

	protected Bundle readPassedState() {
		return getRetainedState();
	}

	/**
	 * Empty by default; subclasses add what must survive a configuration change.
	 */
	public Bundle saveState() {
		return new Bundle();
	}
}
