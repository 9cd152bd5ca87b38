/*
 * Opens PreventTheftExperienceInfoActivity for whichever list row is tapped, passing the row's
 * position as the int extra "type".
 */
package com.ixvatra.security.protection.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 手机防盗体验
 * 
 *
 */
final class ExperienceItemClickListener implements AdapterView.OnItemClickListener {
	final PreventTheftExperienceActivity activity;
	ExperienceItemClickListener(PreventTheftExperienceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Context context = activity;
		Intent intent = new Intent(context, PreventTheftExperienceInfoActivity.class);
		// The zero-based position is the only data passed, and the row view and id are unused, so
		// reordering the list changes which type each row opens.
		intent.putExtra("type", i);
		context.startActivity(intent);
	}
}
