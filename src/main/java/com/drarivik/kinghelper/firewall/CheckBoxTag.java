/*
 * Carries a row's checkbox and list position so the adapter's change listener can find the
 * matching group.
 */
package com.drarivik.kinghelper.firewall;

import android.widget.CheckBox;

public final class CheckBoxTag
{
	final ServicesSmsAdapter adapter;
	CheckBox checkBox;
	int      position;
	
	public CheckBoxTag(ServicesSmsAdapter adapter)
	{	this.adapter = adapter;	
	}
}
