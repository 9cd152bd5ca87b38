/*
 * Holds a scheduled entry with a date, start and end hours, a start minute, an enabled flag, a
 * priority and three texts. Outside code can read only the priority, the texts and the date; every
 * setter is private. The date is cloned both when stored and when returned, so neither a caller's
 * Date nor the stored one can be changed through the other.
 */
package com.daltevex.mosecurity.model;

import java.io.Serializable;
import java.sql.Date;

public final class ReportEntry implements Serializable {
	private static final long serialVersionUID = -1147028614462361531L;
	
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	
    private Date scheduledDate;
    /**
     * The hour and minute fields are stored without any range check.
     */
    private int startHour;
    private int startMinute;
    private boolean enabled;
    private int priority;
    private String title;
    private String summary;
    private String subtitle;
    private int endHour;
	
	public final int getPriority() {
		return priority;
	}
	
	private void setPriority(int priority) {
		this.priority = priority;
	}

	private int getStartHour() {
		return startHour;
	}

	private void setStartHour(int startHour) {
		this.startHour = startHour;
	}

	private int getStartMinute() {
		return startMinute;
	}

	private void setStartMinute(int startMinute) {
		this.startMinute = startMinute;
	}

	private int getEndHour() {
		return endHour;
	}

	private void setEndHour(int endHour) {
		this.endHour = endHour;
	}
    
	public final String getSubtitle() {
		return subtitle;
	}
	
	private void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public final String getSummary() {
		return summary;
	}
	
	private void setSummary(String summary) {
		this.summary = summary;
	}
	
    public final String getTitle() { 
		return title;
	}
	
	private void setTitle(String title) {
		this.title = title;
	}
	
	public final Date getScheduledDate() {
		// Returns a copy; the date must have been set first, or this throws NullPointerException.
		return (Date) scheduledDate.clone();
	}
	
	private void setScheduledDate(Date scheduledDate) {
		// Stores a copy, so later changes to the caller's Date do not reach this entry; null is
		// not accepted.
		this.scheduledDate = (Date) scheduledDate.clone();
	}
	
	private boolean getEnabled() {
		return enabled;
	}
	
	private void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
