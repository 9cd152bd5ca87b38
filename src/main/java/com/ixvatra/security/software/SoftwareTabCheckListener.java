/*
 * Switches the activity's TabHost to the tab matching the checked button: radio_button0 to tab1,
 * radio_button1 to tab2 and radio_button2 to tab3.
 */
package com.ixvatra.security.software;

import android.widget.RadioGroup;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * RadioButton监听
 */
final class SoftwareTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SoftwareManagerTabActivity activity;

    SoftwareTabCheckListener(final SoftwareManagerTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int sel) {
        // Any other checked id leaves the current tab unchanged. The tags must match the ones the
        // activity registered on its tabHost.
        switch (sel) {
            case R.id.radio_button0: {
                activity.tabHost.setCurrentTabByTag("tab1");
                break;
            }
            case R.id.radio_button1: {
                activity.tabHost.setCurrentTabByTag("tab2");
                break;
            }
            case R.id.radio_button2: {
                activity.tabHost.setCurrentTabByTag("tab3");
                break;
            }
        }
    }
}
