package com.daltevex.mosecurity.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.daltevex.mosecurity.model.ContactType;
import com.daltevex.mosecurity.model.FileItem;

/**
 * Removes the pending contact from the space: option 0 puts its calls and messages back into the
 * phone's stores, option 1 deletes them with it. The row keeps no mark afterwards.
 */
final class DeleteContactListener implements DialogInterface.OnClickListener {

	private final BaseContactActivity activity;
	private final Context context;
	private final ContactCallback callback;

	DeleteContactListener(BaseContactActivity activity, Context context, ContactCallback callback) {
		this.activity = activity;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Reads the static pending contact, so it must be set before this dialog opens, as
		// onListItemClicked does.
		FileItem item = BaseContactActivity.pendingContact;
		// Option index 0 restores into the phone's stores; any other index deletes.
		BlockDataProvider.getInstance(context, activity.isDummy).removeContact(item, which == 0);
		// Marking the item UNDEFIND lets the callback redraw the row as outside the space.
		item.setType(ContactType.UNDEFIND);
		if (callback != null)
			callback.onResult(item);
	}
}
