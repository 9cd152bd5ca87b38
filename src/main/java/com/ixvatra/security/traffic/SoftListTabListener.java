/*
 * Reacts to a tab change in the per-app traffic list. It sorts the activity's shared list in place
 * by total, mobile or wifi bytes, then points the adapter at that list with the matching type and
 * redraws. Nothing happens while the list is null or empty.
 */
package com.ixvatra.security.traffic;

import android.widget.RadioGroup;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.Collections;

final class SoftListTabListener implements RadioGroup.OnCheckedChangeListener {
   SoftListTabListener(TrafficSoftListActivity2 trafficsoftlistactivity2) {
      this.activity = trafficsoftlistactivity2;
   }

   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      if(this.activity.appTraffics != null && this.activity.appTraffics.size() != 0) {
         switch(checkedId) {
         case R.id.radio_total_traffic:
            // Sorting in place reorders the same Vector the adapter holds, so notifyDataSetChanged
            // is enough to redraw the rows in the new order.
            Collections.sort(this.activity.appTraffics, TrafficDatabase.TOTAL_TRAFFIC_COMPARATOR);

            if(this.activity.adapter != null) {
               this.activity.adapter.setData(this.activity.appTraffics, "total");
               this.activity.adapter.notifyDataSetChanged();
            }
            break;
         case R.id.radio_2g3g_traffic:
            Collections.sort(this.activity.appTraffics, TrafficDatabase.MOBILE_TRAFFIC_COMPARATOR);

            if(this.activity.adapter != null) {
               this.activity.adapter.setData(this.activity.appTraffics, "mobile");
               this.activity.adapter.notifyDataSetChanged();
            }
            break;
         case R.id.radio_wifi_traffic:
            Collections.sort(this.activity.appTraffics, TrafficDatabase.WIFI_TRAFFIC_COMPARATOR);

            if(this.activity.adapter != null) {
               this.activity.adapter.setData(this.activity.appTraffics, "wifi");
               this.activity.adapter.notifyDataSetChanged();
            }
         }

      }
   }

   final TrafficSoftListActivity2 activity;
}
