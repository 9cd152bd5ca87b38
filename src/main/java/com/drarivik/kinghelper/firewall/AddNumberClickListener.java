/*
 * Handles the confirm button of the dialog for adding a number to the activity's list. It
 * normalizes the typed number, stores it with the name and then refreshes the activity's data,
 * empty view, title and adapter.
 */
package com.drarivik.kinghelper.firewall;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.drarivik.kinghelper.util.AddressUtils;

final class AddNumberClickListener implements DialogInterface.OnClickListener {
    final IpDialNoUseNumberListActivity activity;
    final EditText numberEdit;
    final EditText nameEdit;

    AddNumberClickListener(IpDialNoUseNumberListActivity activity, EditText numberEdit, EditText nameEdit) {
        this.activity = activity;
        this.numberEdit = numberEdit;
        this.nameEdit = nameEdit;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String number = this.numberEdit.getText().toString();
        String name = this.nameEdit.getText().toString();
        // An empty number field makes the click do nothing, but an empty name is still stored.
        if (!TextUtils.isEmpty(number)) {
            this.activity.addNumber(AddressUtils.normalize(number), name);
            // Reloading must come before notifyDataSetChanged so the adapter redraws from the list
            // that now holds the new number.
            this.activity.loadNumbers();
            this.activity.updateEmptyView();
            this.activity.updateTitle();
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
