package com.daltevex.mosecurity.activity.friend;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.model.FileItem;
import com.ixvatra.security.util.NavigationUtil;

/**
 * Runs an option chosen for one call log contact.
 */
final class CallLogOptionsListener implements DialogInterface.OnClickListener {
       
        final FileItem item;
        final FriendCallLogActivity activity;
        
        CallLogOptionsListener(FriendCallLogActivity activity, FileItem item) {
            this.activity = activity;
            this.item = item;
        }
        
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            switch (which) {
            case 0 :
                // Option 0 opens the messages screen for this contact.
                Bundle b = new Bundle();
                b.putSerializable("id", item.getId());
                b.putString("address", item.getAddress());
                NavigationUtil.startActivity(activity, PeopleSmsLogActivity.class, b);
                break;
            case 1 :
                // Option 1 copies the number and option 2 offers to move the call log.
                NavigationUtil.copyNumber(activity, item.getAddress());
                break;
            case 2 :
                activity.showCallLogMoveDialog(item);
                break;
            case 3 :
                // Option 3 asks before deleting all calls of this contact; Cancel just closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.private_space_calllog_options_dialog_title);
                builder.setMessage(R.string.delete_all_call_log_confrim_text);
                builder.setPositiveButton(android.R.string.ok, 
                	new ClearCallLogConfirmListener(this));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.create().show();
                break;
            }
        }
        
    }
