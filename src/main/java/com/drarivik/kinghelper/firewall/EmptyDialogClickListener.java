/*
 * Dialog button listener whose click does nothing beyond what the dialog itself does on any button
 * press.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

/**
 * 空的对话框点击触发
 */
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		
		// empty button response
	}
}
