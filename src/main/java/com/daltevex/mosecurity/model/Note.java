/*
 * Holds a counter, a date, content, a read flag, a ScanStatus and a dirty flag. Every member is
 * private, so the fields can only be reached from inside the class.
 */
package com.daltevex.mosecurity.model;

import com.ixvatra.security.model.ScanStatus;

import java.io.Serializable;
import java.sql.Date;

public final class Note implements Serializable {
	private static final long serialVersionUID = -615347167197120953L;

	private long counter;
	/**
	 * A java.sql.Date rather than java.util.Date.
	 */
	private Date date;
	private String content;
	private boolean read;
	private ScanStatus attachment;

	/**
	 * Starts false and changes only through setDirty.
	 */
	private boolean dirty = false;


	private boolean getDirty() {
		return dirty;
	}

	private void setDirty(boolean dirty) {
		this.dirty = dirty;
	}


	private long getCounter() {
		return counter;
	}

	private void setCounter(long counter) {
		this.counter = counter;
	}

	private Date getDate() {
		return date;
	}

	private void setDate(Date date) {
		this.date = date;
	}

	private String getContent() {
		return content;
	}

	private void setContent(String content) {
		this.content = content;
	}

	private boolean getRead() {
		return read;
	}

	private void setRead(boolean read) {
		this.read = read;
	}

	private ScanStatus getAttachment() {
		return attachment;
	}

	private void setAttachment(ScanStatus attachment) {
		this.attachment = attachment;
	}
	
	private void incrementCounter() {
		// Adds one with no upper bound, so at Long.MAX_VALUE it wraps to Long.MIN_VALUE.
		this.counter++;
	}
}
