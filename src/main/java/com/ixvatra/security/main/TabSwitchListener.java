/*
 * Module listener that swaps the two tab backgrounds on selection: item 0 gives the left tab the
 * left icon and the right tab the right icon, and any other index reverses them. onDone does
 * nothing.
 */
package com.ixvatra.security.main;

import com.ikingsoftjp.mguardprooem1.R;

final class TabSwitchListener implements ModuleListener {
    final MainActivity activity;

    TabSwitchListener(MainActivity mainact) {
        this.activity = mainact;
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void onItemSelected(int which) {
        if(which == 0) {
            activity.leftTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.main_left_icon));
            activity.rightTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.main_right_icon));
        } else {
            activity.leftTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.main_right_icon));
            activity.rightTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.main_left_icon));
        }
    }
}
