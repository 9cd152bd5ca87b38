/*
 * A dialog click handler whose onClick does nothing, for buttons that need no action beyond what
 * the dialog itself does on a click.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	// FirewallActivity对象
	final FirewallActivity activity;

	/**
	 * 什么都不执行
	 * 
	 * @param activity
	 */
	NoOpClickListener(FirewallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
