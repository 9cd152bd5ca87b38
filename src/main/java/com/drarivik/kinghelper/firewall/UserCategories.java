package com.drarivik.kinghelper.firewall;

import android.content.Context;
import android.content.SharedPreferences;

import com.ikingsoftjp.mguardprooem1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's side of the service-SMS grouping: the user categories (the catch-all "other") and the
 * category each sender was moved to, kept in the preferences file service_sms_categories by
 * address.
 */
public final class UserCategories
{
	private final SharedPreferences prefs;
	private final List<UserCategory> categories = new ArrayList<UserCategory>();

	public UserCategories(Context context)
	{
		// The keys are sender addresses and the values category numbers.
		prefs = context.getSharedPreferences("service_sms_categories", Context.MODE_PRIVATE);
		UserCategory other = new UserCategory();
		other.category = SmsCategory.OTHER;
		other.title = context.getString(R.string.firewall_service_sms_other_title);
		other.subtitle = context.getString(R.string.firewall_service_sms_other_subtitle);
		// The list starts with only the catch-all, so it is never empty.
		categories.add(other);
	}

	public List<UserCategory> getCategories()
	{
		return categories;
	}

	public boolean containsCategory(int category)
	{
		for (UserCategory c : categories)
		{
			if (c.category == category)
			{
				return true;
			}
		}
		return false;
	}

	/** The category the sender was moved to, 0 when the user never moved it. */
	public int getCategory(String address)
	{
		// 0 is never a category here, so it means the sender was not moved. A null address gives 0
		// without reading the store.
		return address == null ? 0 : prefs.getInt(address, 0);
	}

	public void setCategory(String address, int category)
	{
		// commit writes synchronously, so the next getCategory already sees the new value.
		prefs.edit().putInt(address, category).commit();
	}
}
