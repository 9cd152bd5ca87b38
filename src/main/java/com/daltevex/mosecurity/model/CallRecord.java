/*
 * Holds one call-log row: a PhoneNumber, timestamps, a call type, a ContactType and a duration.
 * Static readers turn cursor rows into records using a fixed column order. The record id and group
 * id are kept but are left out of equals and hashCode, so equality depends on the number and call
 * details alone.
 */
package com.daltevex.mosecurity.model;

import android.database.Cursor;

import java.io.Serializable;

public final class CallRecord implements Serializable {
	private static final long serialVersionUID = -6450231474400963028L;
	private int recordId;
	private int groupId;
	private long createTime;
	/**
	 * Final and assigned once in the constructor, so the number cannot be changed after creation.
	 */
	private final PhoneNumber number;
	private int callType;
	private ContactType contactType = ContactType.UNDEFIND;
	private long lastCallTime = 0;
	private long duration = 0;

	public CallRecord(String number) {
		// A null number maps to the shared EMPTY instance, so later getters always have a
		// PhoneNumber to call.
		if (number != null)
			this.number = new PhoneNumber(number);
		else
			this.number = PhoneNumber.EMPTY;
	}

	public final int getRecordId() {
		return recordId;
	}

	public final void setRecordId(int recordId) {
		this.recordId = recordId;
	}
	
	public final int getGroupId() {
		return groupId;
	}

	public final void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public final long getCreateTime() {
		return createTime;
	}

	public final void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public final String getNumber() {
		return number.getRawNumber();
	}

	/**
	 * Returns the held instance itself, so any location cached on it is shared with the caller.
	 */
	public final PhoneNumber getPhone() {
		return number;
	}

	public final int getCallType() {
		return callType;
	}

	public final void setCallType(int callType) {
		this.callType = callType;
	}

	public final ContactType getContactType() {
		return contactType;
	}

	public final void setContactType(ContactType contactType) {
		this.contactType = contactType;
	}

	public final long getLastCallTime() {
		return lastCallTime;
	}

	public final void setLastCallTime(long lastCallTime) {
		this.lastCallTime = lastCallTime;
	}

	public final long getDuration() {
		return duration;
	}

	public final void setDuration(long duration) {
		this.duration = duration;
	}

	public final String getLocation() {
		return number.getLocation();
	}

	public final String getNormalizedNumber() {
		return number.getNormalizedNumber();
	}

	@Override
	public final boolean equals(Object other) {
		// Numbers match if either the raw or the normalized form is equal. Equal raw numbers have
		// equal normalized forms, so hashCode hashes the normalized form.
		return other instanceof CallRecord &&
			(((CallRecord)other).number.getRawNumber() != null && ((CallRecord)other).number.getRawNumber().equals(this.number.getRawNumber()) 
			|| ((CallRecord)other).number.getNormalizedNumber().equals(this.number.getNormalizedNumber())) &&
			((CallRecord)other).createTime == this.createTime &&
			((CallRecord)other).callType == this.callType &&
			((CallRecord)other).contactType.equals(this.contactType)  &&
			((CallRecord)other).lastCallTime == this.lastCallTime &&
			((CallRecord)other).duration == this.duration;
	}

	@Override
	public final int hashCode() {
		int hash = 7;

		hash = (hash * 31) + this.number.getNormalizedNumber().hashCode();
		// Each long is folded in by an int cast, which keeps only its low 32 bits.
		hash = (hash * 31) + (int) this.createTime;
		hash = (hash * 31) + this.callType;
		hash = (hash * 31) + this.contactType.ordinal();
		hash = (hash * 31) + (int) this.lastCallTime;
		hash = (hash * 31) + (int) this.duration;

		return hash;
	}

	/**
	 * Sizes the array from getCount and rewinds to -1 so reading starts at row 0 whatever the
	 * cursor's earlier position. For 2 rows it fills indexes 0 and 1 and leaves the cursor past
	 * the last row.
	 */
	private static CallRecord[] readAll(Cursor cursor) {
		CallRecord[] result = new CallRecord[cursor.getCount()];
		cursor.moveToPosition(-1);
		int index = 0;
		while (cursor.moveToNext()) {
			result[index++] = readRecord(cursor);
		}
		return result;
	}

	public static CallRecord readOne(Cursor cursor) {
		// Moves forward one row before reading, so on a cursor at -1 the first call reads row 0;
		// past the end it returns null.
		return cursor.moveToNext() ? readRecord(cursor) : null;
	}

	/**
	 * Reads the current row by column index: 0 type, 1 number, 2 created, 3 call type, 4 contact
	 * type ordinal, 5 last call, 6 duration. The query must project them in exactly this order.
	 */
	public static CallRecord readRecord(Cursor cursor) {
		// The number column is read first because the number is final and can only be set through
		// the constructor; a null column gives EMPTY.
		CallRecord c = new CallRecord(cursor.getString(1));
		c.recordId = cursor.getInt(0);
		c.createTime = cursor.getLong(2);
		c.callType = cursor.getInt(3);
		// The column holds an index into ContactType's declaration order, so reordering the enum
		// changes how stored values are read.
		c.contactType = ContactType.values()[cursor.getInt(4)];
		c.lastCallTime = cursor.getLong(5);
		c.duration = cursor.getLong(6);
		return c;
	}
}
