/*
 * Handles a choice from the add-contact options list. Positions 0 to 2 start one of three import
 * activities with a bundle carrying isDummy and the list type. Position 3 opens the manual add
 * dialog on the same activity.
 */
package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ixvatra.security.importx.ImportfCalllogActivity;
import com.ixvatra.security.importx.ImportfContactActivity;
import com.ixvatra.security.importx.ImportfSmsActivity;
import com.ixvatra.security.util.NavigationUtil;

final class ImportOptionsListener implements DialogInterface.OnClickListener{
    final BaseContactActivity activity;

    ImportOptionsListener(final BaseContactActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dlg, final int item){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDummy", activity.isDummy);
        bundle.putSerializable("list_type", activity.listType);
        // Any other position does nothing; the cases must follow the order of
        // add_contact_options_values.
        switch(item) {
            case 0:
                NavigationUtil.startActivity(activity, ImportfContactActivity.class, bundle);
                break;
            case 1:
                NavigationUtil.startActivity(activity, ImportfCalllogActivity.class, bundle);
            	break;
            case 2:
                NavigationUtil.startActivity(activity, ImportfSmsActivity.class, bundle);
            	break;
            case 3:
            	// Null item and callback make the dialog open with empty fields and no callback.
            	activity.showDialogFor(BaseContactActivity.DIALOG_ADD_CONTACT, null, null);
            	break;
        }
    }

}
