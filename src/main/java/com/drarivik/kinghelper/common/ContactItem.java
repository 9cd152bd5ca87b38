/*
 * Holds one pick-list row and lets it travel in a Parcel. The Parcel constructor must read the
 * fields in the order writeToParcel writes them: name, number, date, then checked.
 */
package com.drarivik.kinghelper.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a pick list: a number with its name or message text and its date.
 */
public final class ContactItem implements Parcelable {

	public static final Parcelable.Creator CREATOR = new ContactItemCreator();

	public String name;
	public String number;
	public long date;
	public boolean checked;

	public ContactItem(String name, String number, long date) {
		this.name = name;
		this.number = number;
		this.date = date;
	}

	ContactItem(Parcel parcel) {
		name = parcel.readString();
		number = parcel.readString();
		date = parcel.readLong();
		// Checked travels as an int, written as 1 or 0; any nonzero value reads back as true.
		checked = parcel.readInt() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(number);
		dest.writeLong(date);
		dest.writeInt(checked ? 1 : 0);
	}

	@Override
	public String toString() {
		// ArrayAdapter displays this text: the bare number when name is null or empty, otherwise
		// number, a line break, then name, e.g. "123\nShop".
		return name == null || name.length() == 0 ? number : number + "\n" + name;
	}
}
