/*
 * Holds everything a dialog builder collects before the dialog is created. That covers the title,
 * message, three buttons and their listeners, and a list given as items, adapter or cursor with
 * its choice mode and checked state. It also holds a custom view with optional spacing and the
 * cancel and key listeners. The fields are package-visible and carry no logic; the inflater is
 * fetched once from the context so the list adapters can inflate rows with it.
 */
package com.ixvatra.security.util;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 类说明：弹出框参数 <br>
 */
final class AlertParams {
	final Context context;
	final LayoutInflater inflater;
	int iconId;
	Drawable icon;
	CharSequence title;
	View customTitleView;
	CharSequence message;
	CharSequence positiveButtonText;
	DialogInterface.OnClickListener positiveButtonListener;
	CharSequence negativeButtonText;
	DialogInterface.OnClickListener negativeButtonListener;
	CharSequence neutralButtonText;
	DialogInterface.OnClickListener neutralButtonListener;
	/**
	 * Dialogs can be cancelled unless this is turned off.
	 */
	boolean cancelable = true;
	DialogInterface.OnCancelListener cancelListener;
	DialogInterface.OnKeyListener keyListener;
	CharSequence[] items;
	ListAdapter adapter;
	DialogInterface.OnClickListener itemClickListener;
	View view;
	int viewSpacingLeft;
	int viewSpacingTop;
	int viewSpacingRight;
	int viewSpacingBottom;
	boolean viewSpacingSpecified;
	/**
	 * Read by position in CheckedItemAdapter, so it must be at least as long as items.
	 */
	boolean[] checkedItems;
	boolean isMultiChoice;
	boolean isSingleChoice;
	/**
	 * -1 means no row is checked in a single-choice list.
	 */
	int checkedItem = -1;
	DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
	Cursor cursor;
	/**
	 * Looked up by CheckedCursorAdapter with getColumnIndexOrThrow, so a name missing from the
	 * cursor fails at construction.
	 */
	String labelColumn;
	String isCheckedColumn;
	boolean inverseBackgroundForced;
	AdapterView.OnItemSelectedListener itemSelectedListener;
	DialogLifecycleListener lifecycleListener;
	/**
	 * Defaults to true.
	 */
	boolean recycleOnMeasure = true;

	AlertParams(final Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
}
