/*
 * Preference screen for app settings, drawn under a custom header bar. The header is overlaid with
 * addContentView at a fixed 40dp height, and the list gets the same top padding so its first item
 * is not hidden. The hang-up hint list shows its selected entry as its summary. On every
 * preference click, unchecking auto-update also clears the Wi-Fi-only auto-update box.
 */
package com.ixvatra.security.main;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

public class SettingActivity extends PreferenceActivity {

	private CheckBoxPreference mPrefAppAutoUpdate = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the window content is created, hence
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

		View view = getLayoutInflater().inflate(R.layout.traffic_setting_header,null);
		
		TextView textView = (TextView) view.findViewById(R.id.textView2);
		textView.setText("アプリ設定");

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float density = metrics.density; 
		
		// Header height in pixels, for example 40 × density 1.5 gives 60.
		int height = (int)(40 * density);
		
		addContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		
		addPreferencesFromResource(R.xml.public_preference);
		
        //改变ListView的一些设置
        getListView().setCacheColorHint(0);
        getListView().setDividerHeight(1);
        getListView().setDivider(getResources().getDrawable(R.drawable.traffic_main_divider_icon));
        getListView().setBackgroundResource(R.drawable.traffic_main_background_2);

        // Top padding equals the header height so the list starts right below the overlaid header.
        getListView().setPadding((int) (6 * density), height, (int) (7 * density), (int) (5 * density));
        
		ListPreference lisPreference = (ListPreference) findPreference(this.getString(R.string.firewall_settingsk_open_hangup_hint_key_2));
		// The stored value is parsed as an index into the entries, so a value of "2" puts
		// entries[2] into the summary; a non-numeric value throws.
		lisPreference.setSummary(this.getString(R.string.firewall_settingsk_open_hangup_hint_selected, lisPreference.getEntries()[Integer.parseInt(lisPreference.getValue())]));
		lisPreference.setOnPreferenceChangeListener(new ListPreferenceChangeListener(this));
	}


	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		
		// This check runs before the default click handling, so a click that unchecks auto-update
		// also leaves the Wi-Fi option unchecked.
		mPrefAppAutoUpdate = (CheckBoxPreference) findPreference("public_preference_startup_autoupdate");
		if (!mPrefAppAutoUpdate.isChecked()){
			CheckBoxPreference pref = (CheckBoxPreference) findPreference("public_preference_startup_autoupdate_in_wifi_model");
			pref.setChecked(false);
		}
		
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
	
}
