/*
 * Holds one contact: a name, a number, a category, a location, a count, a timestamp, a keyword, an
 * icon and a pinyin string. Entries sort by name under Chinese collation rules, and the row id
 * defaults to -1 until setRowId assigns one. All other fields are plain get and set pairs, except
 * the checked flag, which has private accessors.
 */
package com.daltevex.mosecurity.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;

/**
 * <h5>联系人基本数据模型</h5>
 */
public final class ContactInfo implements Serializable, Comparable {
	private static final long serialVersionUID = -6665713355081465148L;
	/**
	 * Stays -1 until setRowId assigns a row.
	 */
	private long rowId = -1;
	private String name;
	private String number;
	private int category;
	private String location;
	private int count;
	private long timestamp;
	private String keyword;
	private Drawable icon;
	private String pinyin;
	private boolean checked;
	
	@Override
	public final int compareTo(Object another) {
        // The cast throws ClassCastException when the argument is not a ContactInfo.
        ContactInfo anotherContact = (ContactInfo) another;
        return compareName(anotherContact);
    }
    
    public final int compareName(ContactInfo contact) {
    	// Uses the collation rules for Locale.CHINA rather than String.compareTo, so names order
    	// by that locale's rules instead of by code units. Both names must be non-null.
    	return Collator.getInstance(Locale.CHINA).compare(name, contact.name);
    }
    
    public final void setPinyin(String pinyin) { 
        this.pinyin = pinyin;
    }

    public final String getPinyin() {
        return this.pinyin;
    }
    
    public final String getKeyword() {
		return keyword;
	}
    
	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	public final long getTimestamp() {
		return timestamp;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final int getCount() {
		return count;
	}
	
	public final void setCount(int count) {
		this.count = count;
	}
	
	public final int getCategory() {
		return category;
	}
	
	public final void setCategory(int category) {
		this.category = category;
	}
	
	public final String getNumber() {
		return number;
	}
	
	public final void setNumber(String number) {
		this.number = number;
	}
	
	public final String getLocation() {
		return location;
	}
	
	/**
	 * The value passed in is stored as the location that getLocation returns.
	 */
	public final void setLocation(String description) {
		this.location = description;
	}
	
	public final String getName() {
		return name;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final long getRowId() {
		return rowId;
	}

	public final void setRowId(long rowId) {
		this.rowId = rowId;
	}
	
	public final Drawable getIcon() {
		return icon;
	}
	
	public final void setIcon(Drawable icon) {
		this.icon = icon;
	}
	
	private boolean getChecked() {
		return checked;
	}
	
	private void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	
}
