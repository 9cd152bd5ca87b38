/*
 * Wraps an installed package's PackageInfo with a rank and a list of names. bindPackage pulls the
 * icon, flags and label from the package's application info through a PackageManager, and falls
 * back to reset() when that info is missing. compareTo orders entries by the label this fills in.
 */
package com.daltevex.mosecurity.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * App entry model, ordered by label. The label is null until bindPackage succeeds, and such
 * entries sort first.
 */
public final class AppEntry implements Serializable, Comparable {
	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	
	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;
	
	public static final int RISK_LEVEL_MINUS_1 = -1;
	public static final int RISK_LEVEL_MINUS_2 = -2;
	
	public static final int RISK_LEVEL_0 = 0;
	public static final int RISK_LEVEL_1 = 1;
	public static final int RISK_LEVEL_2 = 2;
	public static final int RISK_LEVEL_3 = 3;
	public static final int RISK_LEVEL_4 = 4;
	public static final int RISK_LEVEL_5 = 5;
	public static final int RISK_LEVEL_6 = 6;
	
	private static final long serialVersionUID = -6521294496372341237L;
	public int rank;
	public List names;
	private PackageInfo packageInfo;
	private Drawable icon;
	private String label;
	private int flags;
	
	@Override
	public final int compareTo(Object another) { 
    	AppEntry anotherInfo = (AppEntry) another;
    	if (this.label == null) {
    		return anotherInfo.label == null ? 0 : -1;
    	}
    	if (anotherInfo.label == null) {
    		return 1;
    	}
    	return this.label.compareTo(anotherInfo.label);
    }
	
    public AppEntry() {
    	// The label, icon and flags start cleared, so a new entry sorts with the unbound ones.
    	reset();
    	this.names = new ArrayList();
    }
    
    /**
     * Fields are read in the order package info, rank, then names, so the parcel must have been
     * written in that same order.
     */
    private AppEntry(final Parcel in) {
    	reset();
        this.packageInfo = in.readParcelable((ClassLoader) null);
        this.rank = in.readInt();
        in.readStringList(this.names);
    }

    private PackageInfo getPackageInfo() {
		return packageInfo;
	}

	private void bindPackage(PackageInfo packageInfo, PackageManager packageManager) {
    	// The new package info is stored even when it is null or has no application info; only the
    	// derived fields are cleared in that case.
    	this.packageInfo = packageInfo;
		if (packageInfo != null && packageInfo.applicationInfo != null) {
			this.icon = packageInfo.applicationInfo.loadIcon(packageManager);
			this.flags = packageInfo.applicationInfo.flags;
			this.label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
		} else {
			reset();
		}
    }
    
    private void reset() {
		this.icon = null;
		// A value of -1 marks that no application flags have been loaded.
		this.flags = -1;
		this.label = null;
	}
    
    private String getLabel() {
		return label;
	}

    private Drawable getIcon() {
    	return icon;
    }

    private int getFlags() {
		return flags;
	}

	private void setPackageInfo(PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}

	private int compareLabel(final AppEntry entry) {
    	// Unlike compareTo, this has no null handling, so both labels must already be set.
    	return this.label.compareTo(entry.label);
    }
}
