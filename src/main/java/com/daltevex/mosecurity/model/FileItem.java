/*
 * Holds a titled item with a size, a modification time, a bitmap, a ContactType and a label kept
 * as a PhoneNumber. The raw, normalized and location forms of the label come from that
 * PhoneNumber. Several accessors are aliases: getId for the index, getName and setName for the
 * title, and getAddress and setAddress for the label.
 */
package com.daltevex.mosecurity.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class FileItem implements Serializable {
	private static final long serialVersionUID = -6186818106614109723L;
	
	/**
	 * Stays -1 until setIndex is called.
	 */
	private int index = -1;
	private String title;
	private PhoneNumber label = PhoneNumber.EMPTY;
	private ContactType type = ContactType.UNDEFIND;
	private long size;
	private long modifiedTime;
	private Bitmap bitmap;

	/**
	 * One shared instance built with the default values.
	 */
	public static final FileItem EMPTY = new FileItem();

	@Override
	public Object clone() {
		return copy();
	}

    public final int getIndex() {
		return index;
	}
    
    public final void setIndex(int index) {
		this.index = index;
	}

	public final String getTitle() {
		return title;
	}
	
	public final void setTitle(String title) {
		this.title = title;
	}
	
	public final String getLabelKey() {
		return label.getRawNumber();
	}
	
    public final void setLabel(String number) {
		this.label = new PhoneNumber(number);
	}
    
    public final String getLabelText() {    	
		return this.label.getNormalizedNumber();
	}

	public final int getId() {
		return index;
	}

	public final String getAddress() {
		return getLabelKey();
	}

	public final void setAddress(String number) {
		setLabel(number);
	}

	public final String getName() {
		return title;
	}

	public final void setName(String name) {
		this.title = name;
	}

	public final PhoneNumber getPhone() {
		return label;
	}

	public final ContactType getType() {
		return type;
	}
	
	public final void setType(ContactType type) {
		this.type = type;
	}
	
	public final long getSize() {
		return size;
	}
	
	public final void setSize(long size) {
		this.size = size;
	}

	public final Bitmap getBitmap() {
		return bitmap;
	}

	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public final String getLocalizedLabel() {
		return label.getLocation();
	}
	
	public final long getModifiedTime() {
		return modifiedTime;
	}

	public final void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
	
    @Override
    public boolean equals(Object obj) {
    	// Compares size, modification time, title, raw label number and type; the index and bitmap
    	// are left out.
    	if (!(obj instanceof FileItem))
    		return false;
    	FileItem another = (FileItem) obj;
    	
    	return ((another.size == this.size 
	    		&& another.modifiedTime == this.modifiedTime 
	    		&& same(another.title, this.title)) 
	    		&& same(another.label.getRawNumber(), this.label.getRawNumber())
	    		&& another.type.equals(this.type));
    }

    @Override
    public int hashCode() {
		int hash = 7;
		
		// Size and modification time are folded in by an int cast, keeping their low 32 bits.
		hash = (hash * 31) + (int) size;
		hash = (hash * 31) + (int) modifiedTime;
		
		// A null title adds nothing, which matches same() treating two null titles as equal.
		if (title != null)
			hash = (hash * 31) + title.hashCode();
		
		// Skipped when the label number is null, for example for the default EMPTY label.
		if (label.getRawNumber() != null)
			hash = (hash * 31) + label.getRawNumber().hashCode();
		hash = (hash * 31) + type.ordinal();
		
		return hash;
	}
    
    /**
     * Null-safe equality: two nulls are equal, and a single null equals nothing.
     */
    private static boolean same(Object a, Object b) {
    	return a == null ? b == null : a.equals(b);
    }

    /**
     * A shallow copy: the PhoneNumber and the Bitmap are shared with the source, so recycling the
     * copy's bitmap also affects the original.
     */
    public final FileItem copy() {
    	final FileItem item = new FileItem();
    	item.index = this.index;
    	item.title = this.title;
    	item.label = this.label;
    	item.bitmap = this.bitmap;
    	item.type = this.type;
    	item.modifiedTime = this.modifiedTime;
    	item.size = this.size;
    	return item;
    }

	/**
	 * A null array is ignored and null items or items without a bitmap are skipped. The
	 * garbage-collection request runs after any non-null array, even an empty one.
	 */
	public static final void recycleBitmaps(FileItem... obj) {
		if (obj != null) {
			for (FileItem item : obj) {
				if (item != null && item.bitmap != null) {
					item.bitmap.recycle();
				}
			}
			System.gc();
		}
	}
}
