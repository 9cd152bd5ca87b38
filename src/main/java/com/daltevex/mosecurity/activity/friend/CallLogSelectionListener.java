package com.daltevex.mosecurity.activity.friend;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.List;

/**
 * Handles the cancel, select-all and action buttons of multi-select mode.
 */
final class CallLogSelectionListener implements View.OnClickListener {
	
	final FriendCallLogActivity activity;
	
	CallLogSelectionListener(FriendCallLogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (R.id.private_list_mulit_chose_cancel == v.getId()) {
			activity.doSelectionCanceled();
		} else if (R.id.private_list_mulit_chose_select_all == v.getId()) {
			// Select all marks every row in the adapter, then asks the list to redraw.
			int count = activity.adapter.getCount();
			for (int i = 0; i < count; i ++) {
				activity.adapter.getSelectableItem(i).checked = true;
			}
			activity.adapter.notifyDataSetChanged();
			activity.adapter.notifyDataSetInvalidated();
		} else if (R.id.private_list_mulit_chose_op == v.getId()) {
			Button button = (Button) v;
			CharSequence text = button.getText();
			List selectedItems = activity.adapter.getSelectedItems();
			// With nothing selected, only a toast is shown and no work starts.
			if (selectedItems.size() <= 0) {
				Toast.makeText(activity, R.string.have_no_item_selected, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.equals(text, 
				activity.getString(R.string.private_list_mulit_chose_op_del))) {
				ProgressDialog dialog = new ProgressDialog(activity);
				dialog.setTitle(R.string.private_list_mulit_chose_op_del);
				dialog.setMessage(activity.getString(R.string.private_list_mulit_chose_op_del));
				dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				// The bar's maximum equals the number of selected items.
				dialog.setMax(selectedItems.size());
				// The dialog cannot be cancelled, so it closes only when the thread dismisses it.
				dialog.setCancelable(false);
				// Selection mode ends when the progress dialog closes.
				dialog.setOnDismissListener(new CallLogDeleteDismissListener(this));
				dialog.show();
				CallLogDeleteThread2 thread = new CallLogDeleteThread2(this, selectedItems, dialog);
				thread.start();
			} else if (TextUtils.equals(text, 
					activity.getString(R.string.private_list_mulit_chose_op_restore))) {
					ProgressDialog dialog = new ProgressDialog(activity);
					dialog.setTitle(R.string.private_list_mulit_chose_op_restore);
					dialog.setMessage(activity.getString(R.string.private_list_mulit_chose_op_restore));
					dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					dialog.setMax(selectedItems.size());
					dialog.setCancelable(false);
					dialog.setOnDismissListener(new CallLogRestoreDismissListener(this));
					dialog.show();
					CallLogRestoreThread thread = new CallLogRestoreThread(this, selectedItems, dialog);
					thread.start();
			}
		}
	}
	
}
