package com.ixvatra.security.protection.ui;

import android.content.Intent;
import android.view.View;

import com.drarivik.kinghelper.common.PickListActivity;

final class PickContactClickListener implements View.OnClickListener {
	final PreventTheftGuideECActivity activity;
	PickContactClickListener(PreventTheftGuideECActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, PickListActivity.class);
		// PickListActivity receives this directory type and the action type extra with the launch
		// intent.
		i.setType("vnd.android.cursor.dir/contact");
		i.removeExtra("PickListActivity1_action_type");
		i.putExtra("PickListActivity1_action_type", "PickListActivity1_ec_action");
		activity.startActivity(i);

	}
}
