package com.ixvatra.security.util;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 类说明：确认框（确认/取消两个按钮） <br>
 */
public final class ConfirmDialogBuilder {
	private ConfirmDialogBuilder() {
	}

	/**
	 * 描述：显示确认框
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            询问内容
	 * @param okTextId
	 *            确认按钮文字
	 * @param listener
	 *            回调
	 * @return 弹出框
	 */
	public static CheckDialog show(final Context context, final CharSequence message, final int okTextId, final ConfirmListener listener) {
		final ConfirmCallbackListener callback = new ConfirmCallbackListener(listener);
		final CheckDialog dialog = new AlertDialogBuilder(context, (byte) 0).setTitle(message)
				.setPositiveButton(okTextId, callback)
				.setNegativeButton(android.R.string.cancel, null).create();
		// Set on the created dialog, after create, so it sees every close.
		dialog.setOnDismissListener(callback);
		dialog.show();
		return dialog;
	}

	/**
	 * 描述：创建确认框
	 * 
	 * @param context
	 *            上下文
	 * @param messageId
	 *            询问内容
	 * @param listener
	 *            确认按钮监听
	 * @return 弹出框
	 */
	public static CheckDialog create(final Context context, final int messageId, final DialogInterface.OnClickListener listener) {
		// Not shown; the caller shows it.
		return new AlertDialogBuilder(context, (byte) 0).setTitle(messageId)
				.setPositiveButton(android.R.string.ok, listener)
				.setNegativeButton(android.R.string.cancel, null).create();
	}
}
