/*
 * Makes the night-mode checkboxes act as a single choice. Picking one records its key as the night
 * SMS block mode and unchecks the whole group. It then checks the picked box and enables the
 * dependent preferences.
 */
package com.drarivik.kinghelper.firewall;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import java.util.ArrayList;

/**
 * 守夜模式下，和自定义模式互斥选取
 */
final class FirewallNightCheckBoxChangeListener implements Preference.OnPreferenceChangeListener {
	
	final FirewallSettingsNightActivity activity;
	final CheckBoxPreference checkBox;
	final ArrayList checkBoxes;
	final ArrayList dependentBoxes;
	
	FirewallNightCheckBoxChangeListener(final FirewallSettingsNightActivity activity,
			final CheckBoxPreference checkBoxPreference, final ArrayList checkBoxes, final ArrayList dependentBoxes) {
		
		this.activity = activity;
		this.checkBox = checkBoxPreference;
		this.checkBoxes = checkBoxes;
		this.dependentBoxes = dependentBoxes;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		
		// 设置详细模式选项状态
		FirewallSettings.setNightSmsBlockModeByKey(this.checkBox.getKey());
		
		// 取消其他CheckBox的勾选
		CheckBoxPreference tempCheckBox;
		// Every box in the group is cleared first and the current one is checked after the loop,
		// so it ends checked even if checkBoxes contains it.
		for (int i = 0; i < this.checkBoxes.size(); i++) {
			tempCheckBox = (CheckBoxPreference)this.checkBoxes.get(i);
			tempCheckBox.setChecked(false);
		}
		// 选定当前CheckBox的勾选
		this.checkBox.setChecked(true);
		
		// 设置总开关绑定的一些Preference是否enable
		CheckBoxPreference dependentBox;
		for (int i = 0; i < this.dependentBoxes.size(); i++) {
			dependentBox = (CheckBoxPreference)this.dependentBoxes.get(i);
			// Null entries in dependentBoxes are skipped rather than enabled.
			if (dependentBox != null) {
				dependentBox.setEnabled(true);
			}
		}
		// false keeps the framework from applying newValue, which would uncheck a box tapped a
		// second time; the state set above stands.
		return false;
	}
}
