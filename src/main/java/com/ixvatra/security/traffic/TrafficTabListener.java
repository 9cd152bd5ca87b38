/*
 * Switches the host's TabHost to the tab tagged for the checked radio button and records its
 * position in currentTab, counting from 1: button0 gives 1 and so on up to button3, which gives 4.
 * Any other id changes neither value.
 */
package com.ixvatra.security.traffic;

import android.widget.RadioGroup;

import com.ikingsoftjp.mguardprooem1.R;

final class TrafficTabListener implements RadioGroup.OnCheckedChangeListener {
   TrafficTabListener(TrafficTabActivity activity) {
      this.activity = activity;
   }

   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      switch(checkedId) {
      case R.id.radio_button0:
         this.activity.tabHost.setCurrentTabByTag("tab_traffic_main");
         this.activity.currentTab = 1;
         break;
      case R.id.radio_button1:
         this.activity.tabHost.setCurrentTabByTag("tab_soft_traffic");
         this.activity.currentTab = 2;
         break;
      case R.id.radio_button2:
         this.activity.tabHost.setCurrentTabByTag("tab_traffic_settings");
         this.activity.currentTab = 3;
         break;
      case R.id.radio_button3:
         this.activity.tabHost.setCurrentTabByTag("tab_traffic_handbook");
         this.activity.currentTab = 4;
      }

   }

   final TrafficTabActivity activity;
}
