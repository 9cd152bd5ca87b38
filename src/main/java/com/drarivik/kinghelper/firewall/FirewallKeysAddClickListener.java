/*
 * Handles the add button on the keyword screen. It checks the typed text and appends it to the
 * activity's keyword list, then has the activity's adapter redraw the list.
 */
package com.drarivik.kinghelper.firewall;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * 添加关键字
 * 
 *
 */
final class FirewallKeysAddClickListener implements View.OnClickListener
{
	
	final FirewallSettingsKeysActivity activity;
	final EditText text;
	
	FirewallKeysAddClickListener(final FirewallSettingsKeysActivity activity, final EditText text)
	{
		
		this.activity = activity;
		this.text = text;
	}
	
	@Override
	public void onClick(final View v)
	{
		// Surrounding spaces are dropped, so "  spam " is stored as "spam" and input of only
		// spaces counts as blank.
		final String keyword = this.text.getText().toString().trim();
		if ("".equals(keyword))
		{
			Toast.makeText(this.activity, R.string.firewall_settingsk_user_input_blank, Toast.LENGTH_SHORT).show();
			
		} else if (FirewallSettingsKeysActivity.hasIllegalCharacter(keyword))
		{// 含有非法字符
			Toast.makeText(this.activity, R.string.firewall_settingsk_user_input_illegal_character, Toast.LENGTH_SHORT)
					.show();
			
		} else
		{
			// A keyword already in the list is not added twice, but the field is still cleared and
			// the list refreshed.
			if (!this.activity.keywords.contains(keyword))
			{
				this.activity.keywords.add(keyword);
			}
			this.activity.adapter.notifyDataSetChanged();
			this.text.setText("");
			this.text.clearFocus();
		}
	}
}
