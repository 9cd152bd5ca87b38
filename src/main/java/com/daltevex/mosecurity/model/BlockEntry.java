/*
 * Holds one blocked-number record: a phone number wrapped in PhoneNumber, a body, a timestamp, a
 * status, a message type and a ContactType. fromCursor builds an entry from a fixed column order.
 * The number, location and normalized form all go through the PhoneNumber, which also supplies the
 * normalized key used by equals and hashCode.
 */
package com.daltevex.mosecurity.model;

import android.database.Cursor;

import java.io.Serializable;

/**
 * Blocked-number entry. As with CallRecord, equality accepts either a raw or a normalized number
 * match, and the hash is taken from the normalized number.
 */
public final class BlockEntry implements Serializable {
	public final static int TYPE_UNKNOWN = -1;
	public final static int TYPE_INVALID = -2;
	public final static int TYPE_NONE = 0;
	public final static int TYPE_PENDING = 1;
	public final static int TYPE_DONE = 2;
	
	public final static int CATEGORY_0 = 0;
	public final static int CATEGORY_1 = 1;
	public final static int CATEGORY_2 = 2;
	public final static int CATEGORY_3 = 3;
	public final static int CATEGORY_4 = 4;
	public final static int CATEGORY_5 = 5;
	public final static int CATEGORY_6 = 6;
	
	public final static int MODE_0 = 0;
	public final static int MODE_1 = 1;
	
	private static final long serialVersionUID = 2626959029951557661L;
	private int id;
	/**
	 * Starts as the shared EMPTY number, so getNumber returns null and the normalized and location
	 * getters still have an object to call before setNumber runs.
	 */
	private PhoneNumber phone = PhoneNumber.EMPTY;
    private String body;
    private long timestamp;
    private int messageType;
    /**
     * Starts at -2, the same value as TYPE_INVALID.
     */
    private int status = -2;
    /**
     * The default keeps equals and hashCode away from a null type until setType is called.
     */
    private ContactType type = ContactType.UNDEFIND;
    private int rank;
    /**
     * Not part of equals or hashCode; id and rank are left out as well, so two rows with the same
     * content compare equal.
     */
    private boolean hidden = false;

	private void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	private boolean getHidden() {
		return hidden;
	}

	public final int getId() {
		return id;
	}

    public final void setId(int id) {
		this.id = id;
	}

    public final String getNumber() {
    	return phone.getRawNumber();
    }

	public final void setNumber(String number) {
    	// Each call makes a fresh PhoneNumber, so any location cached on the previous one is
    	// dropped.
    	this.phone = new PhoneNumber(number);
    }

    public final String getBody() {
		return body;
	}


	public final void setBody(String body) {
		this.body = body;
	}


	public final long getTimestamp() {
		return timestamp;
	}


	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}


	public final ContactType getType() {
		return type;
	}


	public final void setType(ContactType type) {
		this.type = type;
	}


	public final int getMessageType() {
		return messageType;
	}


	public final void setMessageType(int messageType) {
		this.messageType = messageType;
	}


	public final int getStatus() {
		return status;
	}


	public final void setStatus(int status) {
		this.status = status;
	}
	
	public final String getLocation() {
		// The looked-up location is cached on the PhoneNumber, so only the first call for a given
		// number does the lookup.
		return phone.getLocation();
	}
	
	public final String getNormalizedNumber() {
		return phone.getNormalizedNumber();
	}

    public final int getRank() {
		return rank;
	}


	public final void setRank(int rank) {
		this.rank = rank;
	}


	@Override
	public final boolean equals(Object other){
    	// The raw number is compared only when the other entry's raw number is non-null; otherwise
    	// the test falls through to the normalized numbers. The body is compared null-safely.
    	return 	other instanceof BlockEntry && 
    		(((BlockEntry)other).phone.getRawNumber() != null && ((BlockEntry)other).phone.getRawNumber().equals(this.phone.getRawNumber())
    		|| ((BlockEntry)other).phone.getNormalizedNumber().equals(this.phone.getNormalizedNumber()))
    		&& ((BlockEntry)other).timestamp == this.timestamp &&
    		((BlockEntry)other).type.equals(this.type) &&
    		((BlockEntry)other).messageType == this.messageType &&
    		((BlockEntry)other).status == this.status &&
    		(this.body == null ? ((BlockEntry)other).body == null : this.body.equals(((BlockEntry)other).body));
    }
    
    @Override
    public final int hashCode() {
    	int hash = 7;
    	
		hash = (hash * 31) + this.phone.getNormalizedNumber().hashCode();
		// The cast keeps only the low 32 bits, so 0x100000005L adds 5, the same as a timestamp of
		// 5.
		hash = (hash * 31) + (int) this.timestamp;
		hash = (hash * 31) + this.messageType;
		hash = (hash * 31) + this.type.ordinal();
		hash = (hash * 31) + this.status;
		// A null body adds 0, which matches equals treating two null bodies as equal.
		hash = (hash * 31) + (this.body == null ? 0 : this.body.hashCode());

		return hash;
    }

	/**
	 * Maps the current cursor row by column index: 0 id, 1 number, 2 body, 3 timestamp, 4
	 * status, 5 message type read as a short, 6 contact type ordinal. The query must project them in
	 * exactly this order.
	 */
	public static BlockEntry fromCursor(Cursor c) {
		BlockEntry e = new BlockEntry();
		e.id = c.getInt(0);
		e.setNumber(c.getString(1));
		e.body = c.getString(2);
		e.timestamp = c.getLong(3);
		e.status = c.getInt(4);
		// The column is read as a short and widened to int.
		e.messageType = c.getShort(5);
		// The stored value is an index into ContactType's declaration order, for example 2 gives
		// BLACK; a value outside 0 to 6 throws ArrayIndexOutOfBoundsException.
		e.type = ContactType.values()[c.getInt(6)];
		return e;
	}
}
