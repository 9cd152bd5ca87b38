/*
 * Receives the result of a traffic load on the activity's thread. A message with what 0 carries a
 * Vector of AppTraffic to show, and what 1 switches the screen to the not-supported state. For a
 * list, the handler builds a new adapter, takes the byte type from the checked tab, shows the list
 * and summary views and hides the not-supported text. Each view is looked up once and cached in a
 * field of the activity.
 */
package com.ixvatra.security.traffic;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.Vector;

final class SoftListHandler extends Handler {
   final TrafficSoftListActivity2 activity;

   SoftListHandler(TrafficSoftListActivity2 activity) {
      this.activity = activity;
   }

   public final void handleMessage(Message message) {
      // The loading indicator is hidden for every message, whichever outcome it carries.
      if(this.activity.loadingIndicator != null) {
         this.activity.loadingIndicator.hide();
      }

      switch(message.what) {
      case 0:
         this.updateList(message.obj);
         break;
      case 1:
         this.activity.showNotSupported();
      }

   }

   private void updateList(Object data) {
      this.activity.appTraffics = (Vector)data;
      // A null object leaves the screen as it was, apart from the hidden indicator.
      if(this.activity.appTraffics != null) {
         this.activity.adapter = new SoftListAdapter(this.activity, this.activity.appTraffics);
         if(this.activity.tabRadioGroup == null) {
            this.activity.tabRadioGroup = (RadioGroup)this.activity.findViewById(R.id.traffic_softlist_tab_radio);
         }

         // The checked tab decides which byte count each row shows; the list itself is not
         // re-sorted here.
         if(this.activity.tabRadioGroup.getCheckedRadioButtonId() == R.id.radio_total_traffic) {
            this.activity.adapter.setData(this.activity.appTraffics, "total");
         } else if(this.activity.tabRadioGroup.getCheckedRadioButtonId() == R.id.radio_2g3g_traffic) {
            this.activity.adapter.setData(this.activity.appTraffics, "mobile");
         } else if(this.activity.tabRadioGroup.getCheckedRadioButtonId() == R.id.radio_wifi_traffic) {
            this.activity.adapter.setData(this.activity.appTraffics, "wifi");
         }

         if(this.activity.listView == null) {
            this.activity.listView = this.activity.getListView();
         }

         this.activity.listView.setAdapter(this.activity.adapter);
         this.activity.listView.setVisibility(View.VISIBLE);
         if(this.activity.notSupportText == null) {
            this.activity.notSupportText = (TextView)this.activity.findViewById(R.id.traffic_soft_list_not_support);
         }

         this.activity.notSupportText.setVisibility(View.GONE);
         TrafficConfig config = TrafficConfig.getInstance(this.activity);
         // Days since statistics started, at least one
         int elapsedDays = (int)((System.currentTimeMillis() - config.statisticsDate) / 86400000L);
         int days = elapsedDays;
         if(elapsedDays <= 0) {
            days = 1;
         }

         if(this.activity.summaryText == null) {
            this.activity.summaryText = (TextView)this.activity.findViewById(R.id.traffic_softlist_tab_summary);
         }

         // The day count fills the kn_traffic_softlist_days string that appears above the list.
         this.activity.summaryText.setText(this.activity.getString(R.string.kn_traffic_softlist_days, new Object[]{Integer.valueOf(days)}));
         this.activity.summaryText.setVisibility(View.VISIBLE);
         if(this.activity.unitText == null) {
            this.activity.unitText = (TextView)this.activity.findViewById(R.id.traffic_danwei_mb);
         }

         this.activity.unitText.setVisibility(View.VISIBLE);
         if(this.activity.tabRadioGroup == null) {
            this.activity.tabRadioGroup = (RadioGroup)this.activity.findViewById(R.id.traffic_softlist_tab_radio);
         }

         this.activity.tabRadioGroup.setVisibility(View.VISIBLE);
      }

   }
}
