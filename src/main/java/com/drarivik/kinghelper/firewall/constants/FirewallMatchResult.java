package com.drarivik.kinghelper.firewall.constants;

import android.database.Cursor;

/**
 * A firewall rule, or the verdict of matching a number or message against the rules. Passed
 * between screens as a Serializable extra.
 */
public class FirewallMatchResult implements FirewallRuleConstants {

	/**
	 * Fixed so that serialized extras of this class stay readable by the same build that wrote
	 * them.
	 */
	private static final long serialVersionUID = 1L;

	/** The user rule's row id, -1 when the verdict comes from no user rule. */
	public long id = -1;
	public String number;
	public String name;
	public String typeName;
	public String description;
	/** 1 all, 2 calls, 3 SMS. */
	public int applyMode = APPLY_MODE_1;
	/** 1 a number, 5 a number prefix, 6 an area. */
	public int ruleType = 1;
	/** The list of the rule: 1 white, 2 black. */
	public int list;
	/** 1 let through, 2 block. */
	public int type;
	public int action;
	public int ruleId;

	/**
	 * Reads one row of the user rules table.
	 */
	public static FirewallMatchResult fromCursor(Cursor cursor) {
		FirewallMatchResult result = new FirewallMatchResult();
		result.id = cursor.getLong(cursor.getColumnIndex(ID));
		// The row id narrowed to int; an id beyond int range would wrap.
		result.ruleId = (int) result.id;
		result.number = cursor.getString(cursor.getColumnIndex(MATCHER));
		result.name = cursor.getString(cursor.getColumnIndex(OWNER));
		result.description = cursor.getString(cursor.getColumnIndex(DESCRIPTION));
		result.applyMode = cursor.getInt(cursor.getColumnIndex(APPLY_MODE));
		result.ruleType = cursor.getInt(cursor.getColumnIndex(RULE_TYPE));
		// type, action and typeName are left at 0 or null, so a rule read here counts as neither
		// white nor black in blockReason until they are set.
		result.list = cursor.getInt(cursor.getColumnIndex(FirewallListManager.LIST));
		return result;
	}
}
