package com.daltevex.mosecurity.activity.friend;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.daltevex.mosecurity.activity.ExportResultHandler;
import com.daltevex.mosecurity.logic.BlockDataProvider;
import com.ixvatra.security.util.NavigationUtil;

/**
 * Runs the chosen action from a friend's options menu on the selected friend.
 */
final class FriendOptionsDialogListener implements DialogInterface.OnClickListener {
	
	final FriendActivity activity;
	
	FriendOptionsDialogListener(FriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0 :
			// Option 0 copies the friend's number.
			NavigationUtil.copyNumber(activity, activity.selectedItem.getAddress());
			break;
		case 1 :
			// Options 1 and 2 open the same person screen with the same extras, differing only in
			// tabIndex: 0 for calls and 1 for messages.
			Bundle b1 = new Bundle();
			b1.putSerializable(
				"id", activity.selectedItem.getId());
			b1.putInt("tabIndex", 0);
			b1.putBoolean("isDummy", activity.isDummy);
			b1.putString("address", activity.selectedItem.getAddress());
			NavigationUtil.startActivity(activity, PeopleCallLogActivity.class, b1);
			break;
		case 2 :
			Bundle b2 = new Bundle();
			b2.putSerializable(
				"id", activity.selectedItem.getId());
			b2.putInt("tabIndex", 1);
			b2.putBoolean("isDummy", activity.isDummy);
			b2.putString("address", activity.selectedItem.getAddress());
			NavigationUtil.startActivity(activity, PeopleSmsLogActivity.class, b2);
			break;
		case 3 :
			// The progress dialog is tracked in activeDialogs while the export runs.
			ExportFriendsDialog callback1 = new ExportFriendsDialog(
				this, ((AlertDialog) dialog).getContext(), 
				new ExportResultHandler(activity));
			activity.activeDialogs.add(callback1.getDialog());
			BlockDataProvider.getInstance(activity, activity.isDummy).
				exportContact(activity.selectedItem, callback1);
			break;
		case 4 :
			// Option 4 runs a restore with the same kind of progress callback as the export.
			ExportFriendsRetryDialog callback2 = new ExportFriendsRetryDialog
				(this, ((AlertDialog) dialog).getContext(), new ExportResultHandler(activity));
			activity.activeDialogs.add(callback2.getDialog());
			BlockDataProvider.getInstance(activity, activity.isDummy).
				restoreContact(activity.selectedItem, callback2);
			break;
		case 5 :
			// Option 5 edits the name and address; the callback saves them and reports the result.
			FriendContactUpdateCallback callback = new FriendContactUpdateCallback(this);
			activity.showEditDialog(activity.selectedItem.getName(),
				activity.selectedItem.getAddress(), activity.selectedItem.getPhone(), callback);
			break;
		case 6 :
			// Option 6 opens the delete dialog for the same friend.
			activity.showDeleteDialog(activity.selectedItem);
			break;
		}
	}
	
}
