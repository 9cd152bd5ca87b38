/*
 * Handles the guide button on the main protection screen. When the activity's isSetUp flag is
 * true, it turns protection on in the stored prefs, shows a completion toast and refreshes the
 * screen. Otherwise it opens a guide screen through ActivityLauncher2.
 */
package com.ixvatra.security.protection.ui;

import android.view.View;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

final class GuideButtonListener implements View.OnClickListener {
	final PreventTheftMainActivity activity;

	GuideButtonListener(PreventTheftMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		PreventTheftMainActivity context = activity;
		System.out.println("isSetting=" + activity.isSetUp);
        if(activity.isSetUp)
        {
            PreventTheftPrefs.setProtectOpen(context);
            Toast.makeText(activity, R.string.protection_guide_complete_title_txt, Toast.LENGTH_LONG).show();
            activity.refreshState();
        } else
        {
            String s = PreventTheftPrefs.getSecurityPassword(context);
            ActivityLauncher2 activitylauncher;
            // With no stored security password, PreventTheftGuideActivity opens; any non-null
            // value selects PreventTheftGuideECActivity.
            if(s == null)
                activitylauncher = new ActivityLauncher2(activity, com.ixvatra.security.protection.ui.PreventTheftGuideActivity.class);
            else
                activitylauncher = new ActivityLauncher2(activity, com.ixvatra.security.protection.ui.PreventTheftGuideECActivity.class);
            activitylauncher.launch();
        }
    }

}
