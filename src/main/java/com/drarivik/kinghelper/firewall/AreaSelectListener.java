/*
 * Handles a tap in the area picker dialog: the first pick (mode 1) sets the province, and later
 * picks set a city. The chosen names are written into the spinner button's label.
 */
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

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		if(activity.isBackToProvince && activity.areaList[i].length > 1)
		{
			activity.showAreaDialog(i, activity.areasButton);
		}
		if(activity.mode == 1)
		{
			activity.provincePositon = i;
			activity.cityPosition = 0;
		} else
		{
			// Row 0 of each areaList entry holds the province name, so city row i maps to index
			// i+1. Positions 0 or 1 give a label with the province only.
			activity.cityPosition = i + 1;
		}
		activity.mode++;
		activity.provinceSelected = activity.areaList[activity.provincePositon][0];
		if(activity.cityPosition == 0 || activity.cityPosition == 1)
		{
			button.setLabel(activity.provinceSelected);
		} else
		{
			activity.cityselected = activity.areaList[activity.provincePositon][activity.cityPosition];
			button.setLabel(activity.provinceSelected + activity.cityselected);
		}
	}
}
