/*
 * Builds the IP-dial preference screen from stored IpDialPrefs values, shows each value as a
 * summary, and wires listeners that save changes. While the dial type equals TYPE_CLOSED the other
 * preferences are disabled. Clicks on the local area, the area left out and the custom prefix open
 * managed dialogs by id. The city dialogs 8192 and 16384 read the cities, cityNames, provinceCity
 * and provinceName fields as they are when the dialog is created. The index fields carry the
 * checked positions between the dialogs and their listeners.
 */
package com.drarivik.kinghelper.firewall;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * IP dial settings: dial type, IP prefix (preset or custom), local area, and the numbers and the
 * area dialled without the prefix. The values are stored through IpDialPrefs by the listeners.
 */
public class IpDialSettingsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {
	static final String TYPE_CLOSED = "閉じる";
	private static final String NO_AREA = "不选择任何地区";

	String ipDialType;
	String ipHeaderValue;
	String ipHeaderName;
	String customHeader;
	CharSequence customHeaderLabel;
	String provinceCity;
	String selectedCity;
	String provinceName;
	String cityName;
	String[] headerValues;
	String[] ipHeaderNames;
	String[] cities;
	String[] cityNames;
	/**
	 * These are checked positions shared with the single-choice dialogs' listeners: cityIndex
	 * follows a city list, and provinceIndex follows the province or area list.
	 */
	int provinceIndex;
	int cityIndex;
	int clickedIndex;
	int selectedOptionIndex;
	ListPreference dialTypePreference;
	ListPreference headerPreference;
	Preference provincePreference;
	Preference customHeaderPreference;
	Preference noUsePreference;
	Preference areaPreference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IpDialPrefs.setContext(this);
		addPreferencesFromResource(R.xml.ip_dial_setting);
		headerValues = getResources().getStringArray(R.array.ip_dial_header_values);
		ipHeaderNames = getResources().getStringArray(R.array.ip_dial_header_names);
		// The last header name is the choice that uses a custom prefix, so the custom prefix
		// preference is enabled only while the stored header name equals it.
		customHeaderLabel = ipHeaderNames[ipHeaderNames.length - 1];
		ipDialType = IpDialPrefs.getIpDialType(TYPE_CLOSED);
		ipHeaderValue = IpDialPrefs.getIpDialHeaderIndex(headerValues[0]);
		ipHeaderName = IpDialPrefs.getIpDialHeader(ipHeaderNames[0]);
		customHeader = IpDialPrefs.getIpDialHeaderCustom("");
		provinceCity = IpDialPrefs.getLocalProvinceCity("");

		dialTypePreference = (ListPreference) findPreference("ip_dial_type");
		dialTypePreference.setValue(ipDialType);
		dialTypePreference.setSummary(ipDialType);
		dialTypePreference.setOnPreferenceChangeListener(new IpDialSettingsChangeListener(this));
		headerPreference = (ListPreference) findPreference("ip_dial_header");
		headerPreference.setValue(ipHeaderValue);
		headerPreference.setSummary(ipHeaderName);
		headerPreference.setOnPreferenceChangeListener(new IpTypePreferenceChangeListener(this));
		provincePreference = findPreference("ip_dial_local_area");
		provincePreference.setSummary(provinceCity);
		provincePreference.setOnPreferenceClickListener(this);
		customHeaderPreference = findPreference("ip_dial_custom_header");
		customHeaderPreference.setSummary(customHeader);
		customHeaderPreference.setOnPreferenceClickListener(this);
		noUsePreference = findPreference("ip_dial_no_use_numbers");
		noUsePreference.setOnPreferenceClickListener(new NoUseNumberClickListener(this));
		areaPreference = findPreference("ip_dial_no_use_area");
		// With no area left out stored, the summary shows NO_AREA, the same label the area dialog
		// puts first.
		areaPreference.setSummary(IpDialPrefs.getNoUseProvince(NO_AREA));
		areaPreference.setOnPreferenceClickListener(this);

		// Every dial type other than TYPE_CLOSED counts as open; when the type is closed, the
		// prefix, area and number settings are greyed out.
		boolean open = !TYPE_CLOSED.equals(ipDialType);
		provincePreference.setEnabled(open);
		headerPreference.setEnabled(open);
		noUsePreference.setEnabled(open);
		areaPreference.setEnabled(open);
		customHeaderPreference.setEnabled(open && customHeaderLabel.equals(ipHeaderName));
		// Opened from the IP-dial offer: the dial type is chosen at once.
		if (!open && getIntent().getBooleanExtra("ipdial_setting", false)) {
			// The list shows dialTypePreference's entries, so a chosen position indexes the entry
			// values that applySelectedOption reads at selectedOptionIndex.
			new AlertDialog.Builder(this).setTitle(R.string.ip_dial_type_title)
					.setItems(dialTypePreference.getEntries(), new OptionSelectListener(this)).show();
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference == provincePreference) {
			showDialog(4096);
		} else if (preference == areaPreference) {
			showDialog(12288);
		} else {
			// Only customHeaderPreference reaches this branch: the no-use numbers preference has
			// its own click listener, and the province and area preferences are handled above.
			showDialog(20480);
		}
		return true;
	}

	/** A new province starts at its first city. */
	void onProvinceSelected() {
		// Both city dialogs check item 0 when they are built, so resetting here keeps cityIndex in
		// line with the checked city for a new province.
		cityIndex = 0;
	}

	/** Applies the dial type at selectedOptionIndex as if chosen in its list. */
	void applySelectedOption() {
		// ListPreference.setValue does not call the change listener, so the listener is called
		// directly. The value is kept only if the listener accepts it, as a choice made in the
		// preference's own list would be.
		String type = dialTypePreference.getEntryValues()[selectedOptionIndex].toString();
		if (dialTypePreference.getOnPreferenceChangeListener().onPreferenceChange(dialTypePreference, type)) {
			dialTypePreference.setValue(type);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String[] provinces = getResources().getStringArray(R.array.ip_dial_provinces);
		switch (id) {
		case 4096:
			// The dialog opens with the stored local province checked, and provinceIndex starts at
			// that position.
			provinceIndex = IpDialPrefs.getLocalProvinceIndex();
			builder.setTitle(R.string.ip_dial_local_area_title)
					.setSingleChoiceItems(provinces, provinceIndex, new ProvinceIndexListener(this))
					.setPositiveButton(R.string.btn_ok, new ProvinceSelectListener(this))
					.setNegativeButton(R.string.btn_cancel, new DisableOnEmptyListener(this));
			break;
		case 8192:
			cityIndex = 0;
			builder.setTitle(provinceCity)
					.setSingleChoiceItems(cities, 0, new CityIndexListener(this))
					.setPositiveButton(R.string.btn_ok, new CitySelectListener(this))
					.setNegativeButton(R.string.btn_cancel, new ResetCityListener(this));
			break;
		case 12288:
			// NO_AREA is prepended, so province k sits at position k + 1. With 31 provinces the
			// list has 32 items, and the stored no-use index is a position in this shifted list.
			String[] areas = new String[provinces.length + 1];
			areas[0] = NO_AREA;
			System.arraycopy(provinces, 0, areas, 1, provinces.length);
			provinceIndex = IpDialPrefs.getNoUseProvinceIndex();
			builder.setTitle(R.string.ip_dial_no_use_area_title)
					.setSingleChoiceItems(areas, provinceIndex, new ProvinceIndexListener(this))
					.setPositiveButton(R.string.btn_ok, new ProvinceChoiceListener(this))
					.setNegativeButton(R.string.btn_cancel, new DismissDialogListener(this));
			break;
		case 16384:
			cityIndex = 0;
			builder.setTitle(provinceName)
					.setSingleChoiceItems(cityNames, 0, new CityIndexListener(this))
					.setPositiveButton(R.string.btn_ok, new CityChoiceListener(this))
					.setNegativeButton(R.string.btn_cancel, new CloseDialogsListener(this));
			break;
		case 20480:
			EditText input = new EditText(this);
			input.setInputType(InputType.TYPE_CLASS_PHONE);
			// A stored custom prefix is put in the field for editing; with none stored, the field
			// starts empty.
			if (!TextUtils.isEmpty(customHeader)) {
				input.setText(customHeader);
			}
			builder.setTitle(R.string.ip_dial_custom_header_title).setView(input)
					.setPositiveButton(R.string.btn_ok, new CustomNumberListener(this, input))
					.setNegativeButton(R.string.btn_cancel, new HeaderDefaultListener(this));
			break;
		default:
			return super.onCreateDialog(id);
		}
		return builder.create();
	}
}
