/*
 * Supplies multi-choice list rows from a cursor. newView inflates the platform's multichoice row,
 * and bindView sets its label from labelColumn and checks the list position when isCheckedColumn
 * holds 1. Both column indexes are resolved once in the constructor.
 */
package com.ixvatra.security.util;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

/**
 * 类说明：多选列表适配器（光标） <br>
 */
final class CheckedCursorAdapter extends CursorAdapter {
	final AlertParams params;
	final MyAlertController.RecycleListView listView;
	private final int labelIndex;
	private final int isCheckedIndex;

	CheckedCursorAdapter(final AlertParams params, final Context context, final Cursor cursor, final MyAlertController.RecycleListView listView) {
		// false turns off automatic requery on content changes.
		super(context, cursor, false);
		this.params = params;
		this.listView = listView;
		// Throws IllegalArgumentException when either column is absent, so the adapter is never
		// built with a bad index.
		labelIndex = cursor.getColumnIndexOrThrow(params.labelColumn);
		isCheckedIndex = cursor.getColumnIndexOrThrow(params.isCheckedColumn);
	}

	@Override
	public void bindView(final View view, final Context context, final Cursor cursor) {
		((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(labelIndex));
		// Any value other than 1, such as 0 or 2, unchecks the row, so each bind resets the list's
		// checked state to what the cursor holds.
		listView.setItemChecked(cursor.getPosition(), cursor.getInt(isCheckedIndex) == 1);
	}

	@Override
	public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
		return params.inflater.inflate(android.R.layout.select_dialog_multichoice, parent, false);
	}
}
