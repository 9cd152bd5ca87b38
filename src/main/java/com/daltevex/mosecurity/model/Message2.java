/*
 * Holds a message's date, subject, MIME type, priority, body and flags. Outside code can only set
 * these fields, because every getter is private. The flags have both accessors private, and the
 * priority starts at -1 and the MIME type at UNDEFIND until they are set.
 */
package com.daltevex.mosecurity.model;

import java.io.Serializable;

public final class Message2 implements Serializable {
	private static final long serialVersionUID = 1689471468577468157L;
	
    private long dateTime;
    private String subject;
    /**
     * Starts at UNDEFIND, so the field is never null unless null is set.
     */
    private MimeType mimeType = MimeType.UNDEFIND;
    /**
     * Starts at -1 until setPriority is called.
     */
    private int priority = -1;
    private String body;
    
    private int flags;
    
	private int getFlags() {
		return flags;
	}

	private void setFlags(int flags) {
		this.flags = flags;
	}

	private int getPriority() {
		return priority;
	}

	private MimeType getMimeType() {
		return mimeType;
	}

	public final void setMimeType(MimeType mimeType) {
		this.mimeType = mimeType;
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}

	private String getSubject() {
		return subject;
	}

	public final void setSubject(String subject) {
		this.subject = subject;
	}

	private long getDateTime() {
		return dateTime;
	}

	public final void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	private String getBody() {
		return body;
	}

	public final void setBody(String body) {
		this.body = body;
	}
}
