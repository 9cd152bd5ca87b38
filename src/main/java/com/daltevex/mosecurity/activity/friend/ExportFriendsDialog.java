package com.daltevex.mosecurity.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.ikingsoftjp.mguardprooem1.R;
import com.daltevex.mosecurity.location.ProgressDialogCallback;

/**
 * Progress dialog for a contact export that announces a contact change when it closes.
 */
final class ExportFriendsDialog extends ProgressDialogCallback {
        
        private final FriendOptionsDialogListener owner;
        
        ExportFriendsDialog(FriendOptionsDialogListener owner, Context context, Handler handler) {
            super(context, R.string.export_process_dialog_title, handler);
            this.owner = owner;
        }
        
        @Override
        public final void dismissDialog() {
            // The broadcast goes out before the dialog is dismissed, so listeners hear of the
            // change on every close.
            Intent intent = new Intent("com.conew.mosecurity.ACTION_PRIVATE_SPACE_CONTACTS_CHANGE");
            owner.activity.sendBroadcast(intent);
            super.dismissDialog();
        }
        
    }
