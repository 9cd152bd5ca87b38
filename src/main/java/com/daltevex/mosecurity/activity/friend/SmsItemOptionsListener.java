package com.daltevex.mosecurity.activity.friend;

import android.content.DialogInterface;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.model.BlockEntry;
import com.ixvatra.security.util.ConfirmDialogBuilder;
import com.ixvatra.security.util.NavigationUtil;

/**
 * Handles the options dialog for one SMS row, reading the row recorded by the long press.
 */
final class SmsItemOptionsListener implements DialogInterface.OnClickListener {
	
	final PeopleSmsLogActivity activity;
	
	SmsItemOptionsListener(PeopleSmsLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Looked up from the stored position when an option is picked, not when the dialog opened.
		BlockEntry old = (BlockEntry) activity.smsList.getItemAtPosition(
			activity.selectedPosition);
		switch (which) {
		case 0 :
			// Option 0 shows details, 1 copies, 2 shares and 3 asks before deleting.
			activity.showDialog(R.string.detail_text);
			break;
		case 1 :
			NavigationUtil.copyText(activity, old.getBody());
			break;
		case 2 :
			NavigationUtil.shareText(activity, old.getBody());
			break;
		case 3 :
			// The row item is captured now so the confirm dialog deletes this message.
			SmsDeleteConfirmListener listener = new SmsDeleteConfirmListener(this, old);
			ConfirmDialogBuilder.create(
				activity, R.string.delete_friend_sms_confrim_text, listener).show();
			break;
		}
	}
	
}
