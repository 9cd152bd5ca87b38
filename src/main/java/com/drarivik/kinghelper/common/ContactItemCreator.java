/*
 * Parcelable creator that rebuilds ContactItem objects from a parcel through ContactItem's parcel
 * constructor, and allocates ContactItem arrays of the requested length.
 */
package com.drarivik.kinghelper.common;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactItemCreator implements Parcelable.Creator{

	ContactItemCreator() {
    }

    private static ContactItem fromParcel(Parcel parcel) {
        return new ContactItem(parcel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    private static ContactItem[] newContactArray(int i) {
        return new ContactItem[i];
    }

    @Override
    public final Object[] newArray(int i) {
        return newContactArray(i);
    }
}
