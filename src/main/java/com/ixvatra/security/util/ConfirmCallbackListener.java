/*
 * Passes a dialog button click to ConfirmListener.onConfirm and the dialog's dismissal to
 * onDismiss, so one object can act as both the positive-button and the dismiss listener.
 */
package com.ixvatra.security.util;

import android.content.DialogInterface;

/**
 * 类说明：把确认框的按钮和关闭交给ConfirmListener <br>
 */
final class ConfirmCallbackListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
	final ConfirmListener listener;

	ConfirmCallbackListener(final ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// which is ignored: any button this object is attached to counts as a confirmation.
		listener.onConfirm();
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		listener.onDismiss();
	}
}
