package com.daltevex.mosecurity.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ixvatra.security.importx.ImportfCalllogActivity;
import com.ixvatra.security.importx.ImportfContactActivity;
import com.ixvatra.security.importx.ImportfSmsActivity;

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
        switch(item) {
            case 0:
                BaseActivity.launch(activity, ImportfContactActivity.class, bundle);
                break;
            case 1:
                BaseActivity.launch(activity, ImportfCalllogActivity.class, bundle);
            	break;
            case 2:
                BaseActivity.launch(activity, ImportfSmsActivity.class, bundle);
            	break;
            case 3:
            	// A null item makes onPrepareDialog clear the name and number fields.
            	activity.showDialogFor(BaseContactActivity.DIALOG_ADD_CONTACT, null, null);
            	break;
        }
    }

}
