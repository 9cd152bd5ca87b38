/*
 * Applies the select-all checkbox to the log adapter. The box's state is read after the click has
 * toggled it: checked marks every row, and unchecked clears the whole selection.
 */
package com.drarivik.kinghelper.firewall;

import android.view.View;

final class SelectAllClickListener implements View.OnClickListener {

    final FirewallCallLogListActivity activity;
    
    SelectAllClickListener(FirewallCallLogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) 
    {
    	if(activity.selectAllBox.isChecked())
    	{
    		activity.adapter.selectAll();
    	}
    	else
    	{
    		activity.adapter.clearSelection();
    	}
    }

}
