/*
 * Maps registration result codes carried in Message.what to toasts, dialogs or closing the login
 * screen; unlisted codes show nothing.
 */
package com.ixvatra.security.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.sync.ui.LoginAct;

public final class RegisterHandler extends Handler {

	private Context context;
	
	@Override
	public void handleMessage(final Message msg) {
		// Without a context nothing can be shown, so the message is dropped and the super call is
		// skipped too.
		if(context == null) return;
		switch (msg.what) {
		// register success
		case 0:
			SyncLog.debug(this, ">>>>> popup prompt reg success ");
			SyncUtils.showRegisterSuccess(context);
			break;
		// identify pic code error
		case 1024:
			SyncLog.debug(this, ">>>>> verify fail");
			SyncUtils.showToastResource(context, R.string.sync_account_verfity_rfail);
			break;
		// check the verification
		case 8:
			SyncLog.debug(this, ">>>>> check the verify");
			// The dialog appears only when Verifier reports the account as not verified; otherwise
			// code 8 only logs.
			if(!Verifier.isVerified())
				SyncUtils.showVerifyFailed(context);
			break;
		// Requires that the handler was built with a LoginAct, or the cast throws
		// ClassCastException.
		case 9:
			((LoginAct)context).finishWithSuccess();
			break;
		// register max error
		case -10:
			SyncUtils.showToastResource(context, R.string.sync_account_register_max);
			break;
		// register error
		case 1:
		case 3:
		case 4:
		case 5:
		case 1022:
			SyncUtils.showToastResource(context, R.string.sync_account_register_error);
			break;
		// phone number exists
		case -4:
			SyncUtils.showToastResource(context, R.string.sync_account_pn_exist);
			break;
		case -13:
			SyncLog.debug(this, ">>>>> msg too freqence");
			SyncUtils.showToastResource(context, R.string.sync_account_register_tf);
		// Code -13 also reaches this label after its toast, and the label only breaks.
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
	public RegisterHandler(final Context context) {
		this.context = context;
	}
}
