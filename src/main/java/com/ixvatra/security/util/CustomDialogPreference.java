/*
 * A DialogPreference built from XML attributes whose dialog body is a layout resource;
 * setDialogLayout is a public name for setDialogLayoutResource.
 */
package com.ixvatra.security.util;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * 类说明：以布局为对话框内容的设置项 <br>
 */
public class CustomDialogPreference extends DialogPreference {
	public CustomDialogPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 描述：设置对话框布局
	 * 
	 * @param layoutResId
	 *            布局id
	 */
	public void setDialogLayout(final int layoutResId) {
		// The layout is inflated when the dialog opens, so a change takes effect the next time it
		// is shown.
		setDialogLayoutResource(layoutResId);
	}
}
