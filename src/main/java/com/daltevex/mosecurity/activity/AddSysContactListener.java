/*
 * Confirm handler that copies the name and number fields into a new item and passes it to the
 * provider's phone-contact add, then reports the item. The fields are taken as typed, with no
 * trimming or empty check.
 */
package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.FileItem;

/**
 * Adds the typed name and number to the phone's contacts.
 */
final class AddSysContactListener implements DialogInterface.OnClickListener {

	private final BaseContactActivity activity;
	private final TextView numberText;
	private final TextView nameText;
	private final ContactCallback callback;

	AddSysContactListener(BaseContactActivity activity, TextView numberText, TextView nameText,
			ContactCallback callback) {
		this.activity = activity;
		this.numberText = numberText;
		this.nameText = nameText;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FileItem item = new FileItem();
		item.setTitle(nameText.getText().toString());
		item.setLabel(numberText.getText().toString());
		BlockDataProvider.addPhoneContact(activity, item);
		// Unlike the space's add listener, this calls the callback without a null check, so one
		// must be given.
		callback.onResult(item);
	}
}
