package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;

import com.pelnefen.widget.SpinnerButton;

final class AreaSelectListener
	implements android.content.DialogInterface.OnClickListener
{

	final UserBlackAddByAreasActivity activity;
	final SpinnerButton button;

	AreaSelectListener(UserBlackAddByAreasActivity activity, SpinnerButton button)
	{
		this.activity = activity;
		this.button = button;
    }

	/**
	 * During the first step i is a province; later i picks a city offset by one, since the
	 * province name itself sits at index 0 of the area names.
	 */
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		if(activity.canShowCities && activity.areaNames[i].length > 1)
		{
			activity.showCityDialog(i, activity.areaIds);
		}
		if(activity.selectStep == 1)
		{
			activity.provinceIndex = i;
			activity.cityIndex = 0;
		} else
		{
			activity.cityIndex = i + 1;
		}
		activity.selectStep++;
		activity.provinceName = activity.areaNames[activity.provinceIndex][0];
		// City indexes 0 and 1 show only the province name.
		if(activity.cityIndex == 0 || activity.cityIndex == 1)
		{
			button.setLabel(activity.provinceName);
		} else
		{
			activity.cityName = activity.areaNames[activity.provinceIndex][activity.cityIndex];
			button.setLabel(activity.provinceName + activity.cityName);
		}
	}
}
