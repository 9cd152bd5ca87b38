/*
 * Block settings preference screen loaded from firewall_preference3 under a custom header with a
 * fixed title. It attaches no listeners and only styles the list.
 */
package com.drarivik.kinghelper.firewall;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

public class FireWallSettingS3Activity extends PreferenceActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The no-title feature must be requested before super.onCreate adds any content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		 
		View content = getLayoutInflater().inflate(
				R.layout.traffic_setting_header, null);

		TextView text = (TextView) content.findViewById(R.id.textView2);
		text.setText("拒否設定");

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		float density = dm.density;
		// The header is 40dp in pixels, so density 2.0 gives 80 px.
		int headerHeight = (int) (density * 40f);

		addContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				headerHeight));
		
    	ListView view = this.getListView();
    	view.setCacheColorHint(0);
    	view.setDivider(getResources().getDrawable(R.drawable.traffic_main_divider_icon));
    	view.setBackgroundResource(R.drawable.traffic_main_background_2);
    	// Top padding equals the header height, so the list starts below the header that
    	// addContentView lays over it.
    	view.setPadding((int)(6 * density),headerHeight + 0,(int)(7 * density),(int)(5 * density));
    	view.setSelector(R.drawable.list_item_selector);
    	addPreferencesFromResource(R.xml.firewall_preference3);
    	
    	// The styling is applied again after the preferences are added, this time with a 1px
    	// divider height.
    	getListView().setCacheColorHint(0);
		getListView().setDividerHeight(1);
		getListView().setDivider(getResources().getDrawable(R.drawable.traffic_main_divider_icon));
		getListView().setBackgroundResource(R.drawable.traffic_main_background_2);
	}
}
