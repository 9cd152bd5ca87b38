/*
 * Confirm handler of the contact input dialog. It checks the number and passes the trimmed name
 * and number to the edit callback, which does the storing.
 */
package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.model.ContactType;

/**
 * Hands the edited name and number to the callback; an empty number is refused.
 */
final class ContactInputListener implements DialogInterface.OnClickListener {

	private final BaseContactActivity activity;
	private final ContactEditCallback callback;
	private final TextView nameText;
	private final TextView numberText;
	private final ContactType contactType;

	ContactInputListener(BaseContactActivity activity, ContactEditCallback callback, TextView nameText,
			TextView numberText, ContactType contactType) {
		this.activity = activity;
		this.callback = callback;
		this.nameText = nameText;
		this.numberText = numberText;
		this.contactType = contactType;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String number = numberText.getText().toString().trim();
		// Whitespace-only input counts as empty: the toast shows and the callback never runs.
		if (number.length() == 0) {
			Toast.makeText(activity, R.string.contact_number_empty_text, Toast.LENGTH_SHORT).show();
			return;
		}
		String name = nameText.getText().toString().trim();
		// A blank name is replaced by the number: name "  " with number "123" gives
		// updateContact(activity, "123", "123").
		callback.updateContact(activity, name.length() == 0 ? number : name, number);
	}
}
