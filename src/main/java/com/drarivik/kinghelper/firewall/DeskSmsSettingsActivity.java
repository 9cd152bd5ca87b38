/*
 * SMS popup settings screen shown under a custom header instead of the window title. It sets
 * FirewallSettings' context and calls initSmsStartup before loading the XML preferences. It then
 * attaches change listeners to the startup checkbox and the style list, and puts the chosen
 * style's label into the style summary.
 */
package com.drarivik.kinghelper.firewall;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

public class DeskSmsSettingsActivity extends PreferenceActivity  implements Preference.OnPreferenceClickListener{

	private final String TAG = "DeskSmsSettingsActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		FirewallSettings.setContext(this);
		FirewallSettings.initSmsStartup();
		 
		View content = getLayoutInflater().inflate(
				R.layout.traffic_setting_header, null);

		TextView text = (TextView) content.findViewById(R.id.textView2);
		text.setText("SMSポップアップ設定");

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		float density = dm.density;
		// The header is 40dp converted to pixels, so density 1.5 gives 60 px.
		int headerHeight = (int) (density * 40f);

		addContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));

		this.getListView().setCacheColorHint(0);
		this.getListView().setDividerHeight(1);
		this.getListView().setDivider(getResources().getDrawable(R.drawable.traffic_main_divider_icon));
		this.getListView().setBackgroundResource(R.drawable.traffic_main_background_2);
		// Top padding equals the header height, so the first preference is not hidden under the
		// overlaid header.
		this.getListView().setPadding((int)(6 * density),headerHeight + 0,(int)(7 * density),(int)(5 * density));		
		
	    this.getListView().setSelector(R.drawable.list_item_selector);
	    
		addPreferencesFromResource(R.xml.desktopsms_preferences);
		
		
		
		CheckBoxPreference deskSmsStartup = (CheckBoxPreference)findPreference(getString(R.string.desk_sms_start_up_key));
		deskSmsStartup.setOnPreferenceChangeListener(new DeskSmsSettingsChangeListener(this));
	
		ListPreference deskSmsStyle = (ListPreference)findPreference(getString(R.string.desk_sms_style_key));		
		// The stored value is used as an index into the entries, so the values must be "0", "1"
		// and so on. For example, "1" shows entries[1]. A non-numeric or out-of-range value
		// throws.
		CharSequence value = deskSmsStyle.getEntries()[Integer
				.parseInt(deskSmsStyle.getValue())];
		deskSmsStyle.setSummary(getString(R.string.desk_sms_style_selected,value));
		deskSmsStyle.setOnPreferenceChangeListener(new DeskSmsStyleChangeListener(this));
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Always reports the click as not handled.
		return false;
	}
}
