package com.daltevex.mosecurity.location;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * Shows a progress dialog while a private-space task runs; the task calls dismissDialog when it
 * ends, which closes the dialog and tells the handler.
 */
public class ProgressDialogCallback {

	private final ProgressDialog dialog;
	private final Handler handler;

	public ProgressDialogCallback(Context context, int titleRes, Handler handler) {
		this.handler = handler;
		dialog = new ProgressDialog(context);
		dialog.setTitle(titleRes);
		dialog.setMessage(context.getString(titleRes));
		dialog.setIndeterminate(true);
		// Not cancelable, so the dialog stays until dismissDialog runs.
		dialog.setCancelable(false);
		// Shown from the constructor, so the constructor must run on the UI thread.
		dialog.show();
	}

	public final Dialog getDialog() {
		return dialog;
	}

	public void dismissDialog() {
		dialog.dismiss();
		// A null handler only closes the dialog; otherwise the handler gets an empty message with
		// what 0.
		if (handler != null)
			handler.sendEmptyMessage(0);
	}
}
