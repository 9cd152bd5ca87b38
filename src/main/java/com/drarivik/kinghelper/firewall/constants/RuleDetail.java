/*
 * A mutable holder for a rule's kind, label and detail, plus string keys for rule fields.
 */
package com.drarivik.kinghelper.firewall.constants;

public final class RuleDetail {

	public int kind;
	public String label;
	public String detail;
	
	/**
	 * This is "id", unlike the "_id" used by the database constants.
	 */
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String DESCRIPTION = "desc";
	public static final String SP_TYPE = "sptype";
	
}
