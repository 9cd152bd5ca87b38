/*
 * Supplies list rows of per-app traffic. Each row shows an AppTraffic's icon, its label and one
 * byte count, chosen by the traffic type that setData passes in. The items Vector is kept by
 * reference, so sorting that same Vector elsewhere and then calling notifyDataSetChanged reorders
 * the rows.
 */
package com.ixvatra.security.traffic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.ByteFormat;

import java.util.Vector;

public final class SoftListAdapter extends BaseAdapter {
   /**
    * Expected values are "total", "mobile" or "wifi". The field must be set through setData before
    * the first getView, because getView calls equals on it.
    */
   private String trafficType;
   public Vector items;
   private LayoutInflater inflater;

   public final void setData(Vector items, String trafficType) {
      this.items = items;
      this.trafficType = trafficType;
   }

   public SoftListAdapter(Context context, Vector items) {
      this.items = items;
      this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   private void setItems(Vector items) {
      this.items = items;
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      if(convertView == null) {
         // A fresh row is inflated only when no recycled view is passed in; otherwise the recycled
         // row's views are overwritten with this item.
         view = this.inflater.inflate(R.layout.kn_traffic_list_item2, null);
      }

      AppTraffic item = (AppTraffic)this.items.get(position);
      ImageView logoView = (ImageView)view.findViewById(R.id.kn_logo);
      TextView nameView = (TextView)view.findViewById(R.id.kn_name);
      TextView trafficView = (TextView)view.findViewById(R.id.kn_content2);
      logoView.setImageDrawable(item.icon);
      nameView.setText(item.label);
      // For "total" the row shows wifi plus mobile bytes, so 3000 wifi and 2000 mobile are
      // formatted as 5000 bytes.
      if(this.trafficType.equals("total")) {
         long mobileBytes = item.mobileBytes;
         trafficView.setText(ByteFormat.formatBytes(item.wifiBytes + mobileBytes));
      } else if(this.trafficType.equals("mobile")) {
         trafficView.setText(ByteFormat.formatBytes(item.mobileBytes));
      } else if(this.trafficType.equals("wifi")) {
         trafficView.setText(ByteFormat.formatBytes(item.wifiBytes));
      }

      return view;
   }
}
