package com.ixvatra.security.sync.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Toggles a restore row's checkbox on tap and copies the new state into activity.selectedItems at
 * the same position, so later restore steps see what the screen shows.
 */
class RestoreItemClickListener  implements AdapterView.OnItemClickListener
{

    public final void onItemClick(AdapterView parent, View view, int i, long id)
    {
    		// The row view must contain a CheckBox with id check, and the position must be 0 to 2
    		// to fit the three-entry selectedItems array.
    		CheckBox checkBox = (CheckBox)view.findViewById(R.id.check);
    		if(checkBox.isChecked()){
    			checkBox.setChecked(false);
    			this.activity.selectedItems[i] = false;
    		}else{
    			checkBox.setChecked(true);
    			this.activity.selectedItems[i] = true;
    		}
    }

    RestoreItemClickListener(SyncRestoreActivity restoreActivity)
    {
        super();
        activity = restoreActivity;
    }

    final SyncRestoreActivity activity;
    
}
