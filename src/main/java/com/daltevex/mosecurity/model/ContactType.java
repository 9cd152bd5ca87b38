/*
 * Lists contact categories, each tied to a string resource id for its display label.
 */
package com.daltevex.mosecurity.model;

import android.content.Context;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * <h5>联系人分类</h5>
 */
public enum ContactType {
	/**
	 * BlockEntry and CallRecord store and read these by ordinal, so the declaration order must
	 * stay fixed.
	 */
	UNDEFIND(R.string.ltype_enum_UNDEFIND),
	FRIEND(R.string.ltype_enum_FRIEND),
	BLACK(R.string.ltype_enum_BLACK),
	SHADINESS(R.string.ltype_enum_SHADINESS),
	WHITE(R.string.ltype_enum_WHITE), 
	SYSTEM(R.string.ltype_enum_SYSTEM),
	NUMREPORT(R.string.ltype_enum_NUMREPORT);

	private int labelResId;
	
	private ContactType(int labelResId) {
		this.labelResId = labelResId;
	}
	
	public final String getLabel(Context context) {
		return context.getString(labelResId);
	}
	
	@Override
	public final String toString() {
		// Returns the raw resource id in angle brackets, so an id n gives "<n>"; use getLabel for
		// display text.
		return String.format("<%d>", labelResId);
	}
}
