/*
 * A dialog preference whose dialog keeps what the base builder sets up and adds two buttons: a
 * positive one labelled with the first APN settings string and a negative one labelled with the
 * second.
 */
package com.ixvatra.security.util;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 类说明：APN开关设置项，对话框提供"有效"和"无效"两个按钮 <br>
 */
public class MyDialogPreference extends DialogPreference {
	public MyDialogPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onPrepareDialogBuilder(final AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		// Each listener gets this preference and a flag, true for the positive button and false
		// for the negative one.
		builder.setPositiveButton(R.string.traffic_apn_settings_array_0, new ApnEnableClickListener(this, true));
		builder.setNegativeButton(R.string.traffic_apn_settings_array_1, new ApnDisableClickListener(this, false));
	}
}
