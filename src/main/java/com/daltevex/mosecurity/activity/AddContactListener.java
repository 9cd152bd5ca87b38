/*
 * Confirm handler of the add-contact dialog. It checks the number, builds a contact item of the
 * dialog's type, and writes it to the contact index. If the number is already stored, the existing
 * row is updated; otherwise a new row is inserted. It can then import the number's history, and it
 * always broadcasts the change before reporting the item.
 */
package com.daltevex.mosecurity.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.logic.contact.ContactIndex;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.dispatch.ChangeType;

/**
 * Stores the typed name and number with the chosen type (a number already in the space gets the
 * new name and type); with the import box ticked, the number's calls and messages move in too.
 */
final class AddContactListener implements DialogInterface.OnClickListener {

	private final BaseContactActivity activity;
	private final EditText nameText;
	private final EditText numberText;
	private final Context context;
	private final ContactType contactType;
	private final ContactIndex contactIndex;
	private final CheckBox isImport;
	private final ContactCallback callback;

	AddContactListener(BaseContactActivity activity, EditText nameText, EditText numberText, Context context,
			ContactType contactType, ContactIndex contactIndex, CheckBox isImport, ContactCallback callback) {
		this.activity = activity;
		this.nameText = nameText;
		this.numberText = numberText;
		this.context = context;
		this.contactType = contactType;
		this.contactIndex = contactIndex;
		this.isImport = isImport;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String number = numberText.getText().toString().trim();
		// A blank or whitespace-only number stops here with a toast, so nothing is stored, nothing
		// is broadcast and the callback is not called.
		if (number.length() == 0) {
			Toast.makeText(context, R.string.contact_number_empty_text, Toast.LENGTH_SHORT).show();
			return;
		}
		String name = nameText.getText().toString().trim();
		FileItem item = new FileItem();
		// An empty name falls back to the number: no name and number "555" give the title "555".
		item.setTitle(name.length() == 0 ? number : name);
		item.setLabel(number);
		item.setType(contactType);
		item.setModifiedTime(System.currentTimeMillis());
		FileItem existing = contactIndex.findByNumber(number, true);
		if (existing != null) {
			// Taking the found entry's index makes update overwrite that row rather than add a
			// second row for the same number.
			item.setIndex(existing.getIndex());
			contactIndex.update(item);
		} else {
			contactIndex.insert(item);
		}
		// The provider is picked by the activity's isDummy flag, the same space the dialog works
		// in.
		if (isImport.isChecked())
			BlockDataProvider.getInstance(context, activity.isDummy).importHistory(item);
		// The change type follows the lookup: UPDATE when an entry with this number existed, ADD
		// otherwise.
		BlockDataProvider.notifyChange(item, existing != null ? ChangeType.UPDATE : ChangeType.ADD);
		// The callback is optional for this listener.
		if (callback != null)
			callback.onResult(item);
	}
}
