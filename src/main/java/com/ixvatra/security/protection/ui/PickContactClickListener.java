/*
 * Opens the shared PickListActivity to choose a contact, tagging the Intent with a
 * contact-directory MIME type and an action-type extra whose value marks the pick as being for the
 * emergency contact.
 */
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
		Intent intent = new Intent(activity, PickListActivity.class);
		intent.setType("vnd.android.cursor.dir/contact");
		intent.removeExtra("PickListActivity1_action_type");
		intent.putExtra("PickListActivity1_action_type", "PickListActivity1_ec_action");
		activity.startActivity(intent);

	}
}
