package com.daltevex.mosecurity.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.ProgressDialogCallback;

/**
 * Progress dialog for a contact restore that also announces a contact change when it closes.
 */
final class ExportFriendsRetryDialog extends ProgressDialogCallback {
        
    private final FriendOptionsDialogListener owner;
    
        ExportFriendsRetryDialog(FriendOptionsDialogListener owner, Context context, Handler handler) {
            super(context, R.string.export_process_dialog_title, handler);
            this.owner = owner;
        }
        
        @Override
        public final void dismissDialog() {
            // Broadcast first, then dismiss, as for the export dialog.
            Intent intent = new Intent("com.conew.mosecurity.ACTION_PRIVATE_SPACE_CONTACTS_CHANGE");
            owner.activity.sendBroadcast(intent);
            super.dismissDialog();
        }
        
    }
