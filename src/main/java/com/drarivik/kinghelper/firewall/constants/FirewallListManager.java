package com.drarivik.kinghelper.firewall.constants;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltevex.mosecurity.location.PhoneLocation;
import com.drarivik.kinghelper.firewall.FirewallSettings;
import com.drarivik.kinghelper.firewall.SmsBlockMode;
import com.drarivik.kinghelper.util.AddressUtils;
import com.drarivik.kinghelper.util.NetworkUtils;
import com.ikingsoftjp.mguardprooem1.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The firewall's rules: the user's black and white lists (table DATA_TABLE of firewall_user_rules.db, which the cloud
 * backup copies and restores)
 * and the system rule library (firewall_sys_rules.db: tables rules, numbers and keywords), and
 * the matching of numbers and messages against them.
 */
public final class FirewallListManager implements FirewallRuleConstants {

	/** Column of the user rules table holding the list: 1 white, 2 black. */
	public static final String LIST = "list_type";
	/**
	 * Values of LIST. match sorts by LIST ascending, so white rules are tried before black ones.
	 */
	public static final int LIST_WHITE = 1;
	public static final int LIST_BLACK = 2;

	private static Context context;
	private static RulesHelper helper;
	private static SQLiteDatabase systemDb;

	private FirewallListManager() {
	}

	/** Opens the stores once per application. */
	public static synchronized void init(Context ctx) {
		// A new application context rebuilds the helper and forces the library to be reopened.
		if (helper == null || context != ctx.getApplicationContext()) {
			context = ctx.getApplicationContext();
			helper = new RulesHelper(context);
			systemDb = null;
		}
		if (systemDb == null) {
			FirewallSettings.setContext(context);
			String path = FirewallSettings.getSystemRulesPath(context);
			// The library is copied from assets on first use. If that fails, systemDb stays null
			// and every library lookup returns null, 0, false or an empty list.
			if (!NetworkUtils.isFileExists(path)) {
				NetworkUtils.copyAssetFile(context, "firewall_sys_rules.db", path);
			}
			if (new File(path).exists()) {
				try {
					// Read-only. An open failure leaves systemDb null, and the next init tries
					// again.
					systemDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
				} catch (Exception e) {
					systemDb = null;
				}
			}
		}
	}

	public static void initialize(Context ctx) {
		init(ctx);
	}

	/** Closes the user rules file, so it can be copied or replaced whole; the next use reopens it. */
	public static synchronized void close() {
		if (helper != null) {
			helper.close();
		}
	}

	private static final class RulesHelper extends SQLiteOpenHelper {
		RulesHelper(Context context) {
			// Version 1 with an empty onUpgrade, so the schema is only ever built by onCreate.
			super(context, "firewall_user_rules.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + DATA_TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ MATCHER + " TEXT, " + OWNER + " TEXT, " + DESCRIPTION + " TEXT, " + SP_TYPE
					+ " INTEGER DEFAULT 0, " + RULE_TYPE + " INTEGER, " + APPLY_MODE + " INTEGER, "
					+ MATCH_MODE + " INTEGER DEFAULT " + MATCH_MODE_1 + ", " + LIST + " INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/** All rules of one list, newest first. */
	public static Cursor queryList(int list) {
		// Ids are AUTOINCREMENT, so ID DESC puts the newest rule first.
		return helper.getReadableDatabase().query(DATA_TABLE, null, LIST + "=?",
				new String[] {String.valueOf(list)}, null, null, ID + " DESC");
	}

	public static int getListCount(int list) {
		Cursor c = queryList(list);
		int count = c.getCount();
		c.close();
		return count;
	}

	/** Whether the number itself (not a prefix or area) is on the list. */
	public static boolean isInList(String number, int list) {
		// Rule type 1 is an exact number. The number is normalized so it compares equal to what
		// addToList stored.
		return count(LIST + "=? AND " + RULE_TYPE + "=1 AND " + MATCHER + "=?",
				new String[] {String.valueOf(list), AddressUtils.normalizeNumber(number)}) > 0;
	}

	public static long addToList(int list, String number, String name, int applyMode) {
		return addRule(list, AddressUtils.normalizeNumber(number), name, applyMode, 1);
	}

	public static long addRule(int list, String matcher, String name, int applyMode, int ruleType) {
		return helper.getWritableDatabase().insert(DATA_TABLE, null,
				ruleValues(list, matcher, name, applyMode, ruleType));
	}

	/** Returns the id when the rule was updated, else 0. */
	public static long updateRule(long id, int list, String matcher, String name, int applyMode, int ruleType) {
		int rows = helper.getWritableDatabase().update(DATA_TABLE,
				ruleValues(list, matcher, name, applyMode, ruleType), ID + "=?",
				new String[] {String.valueOf(id)});
		// 0 can never be a real id, since AUTOINCREMENT ids start at 1.
		return rows > 0 ? id : 0;
	}

	public static int deleteRule(long id) {
		return helper.getWritableDatabase().delete(DATA_TABLE, ID + "=?", new String[] {String.valueOf(id)});
	}

	/** Deletes every rule of one list. */
	public static int clearList(int list) {
		return helper.getWritableDatabase().delete(DATA_TABLE, LIST + "=?", new String[] {String.valueOf(list)});
	}

	/** Whether another black-list rule (not excludeId) has this matcher. */
	public static boolean existsInBlackList(String matcher, long excludeId) {
		// excludeId keeps a rule being edited from clashing with itself; pass -1 for a new rule.
		return count(LIST + "=? AND " + MATCHER + "=? AND " + ID + "<>?",
				new String[] {String.valueOf(LIST_BLACK), matcher, String.valueOf(excludeId)}) > 0;
	}

	/** Whether another rule of either list (not excludeId) has this number. */
	public static boolean isNumberExists(String number, long excludeId) {
		// The number is compared exactly as given and is not normalized here.
		return count(MATCHER + "=? AND " + ID + "<>?",
				new String[] {number, String.valueOf(excludeId)}) > 0;
	}

	private static ContentValues ruleValues(int list, String matcher, String name, int applyMode, int ruleType) {
		ContentValues values = new ContentValues();
		values.put(LIST, list);
		values.put(MATCHER, matcher);
		values.put(OWNER, name);
		values.put(APPLY_MODE, applyMode);
		values.put(RULE_TYPE, ruleType);
		return values;
	}

	private static int count(String selection, String[] args) {
		Cursor c = helper.getReadableDatabase().query(DATA_TABLE, new String[] {ID}, selection, args,
				null, null, null);
		int count = c.getCount();
		c.close();
		return count;
	}

	/**
	 * Matches an SMS against the lists (rules applying to all or to SMS) and the system library.
	 * Else, when the day settings block strangers' SMS, a number not in the contacts gives an
	 * "unknown" verdict. Returns null when nothing matches; action and type 1 let it through, 2 block it.
	 */
	public static FirewallMatchResult match(String number, String body) {
		FirewallMatchResult result = match(number, body, APPLY_MODE_3);
		SmsBlockMode mode = FirewallSettings.getSmsBlockMode();
		// && binds tighter than ||, so this means BlackStranger, or Custom with the day setting
		// for stranger SMS on.
		if (result == null && (mode == SmsBlockMode.BlackStranger
				|| mode == SmsBlockMode.Custom && FirewallSettings.isStrangerSmsBlocked(false))
				&& NetworkUtils.getContactName(context, number) == null) {
			// Rule id 0 with the unknown name. blockReason recognises this verdict by that name.
			result = systemResult(AddressUtils.normalizeNumber(number), 0,
					context.getString(R.string.firewall_rule_type_unkown));
		}
		return result;
	}

	/** Matches a call against the lists (rules applying to all or to calls). */
	public static FirewallMatchResult matchCall(String number) {
		return match(number, null, APPLY_MODE_2);
	}

	private static FirewallMatchResult match(String number, String body, int applyMode) {
		String n = AddressUtils.normalizeNumber(number);
		String location = null;
		// White rows (1) come before black rows (2), so a number on both lists matches white.
		Cursor c = helper.getReadableDatabase().query(DATA_TABLE, null,
				APPLY_MODE + " IN (1,?)", new String[] {String.valueOf(applyMode)}, null, null,
				LIST + " ASC");
		try {
			while (c.moveToNext()) {
				FirewallMatchResult rule = FirewallMatchResult.fromCursor(c);
				// Skipped because an empty prefix would match every number.
				if (rule.number == null || rule.number.length() == 0) {
					continue;
				}
				boolean hit;
				if (rule.ruleType == RULE_TYPE_PREFIX) {
					hit = n.startsWith(rule.number);
				} else if (rule.ruleType == RULE_TYPE_AREA) {
					if (location == null) {
						// The region is looked up at most once per match, and only when an area
						// rule is reached. "" keeps the length check below from failing.
						location = PhoneLocation.queryLocation(n, "");
					}
					// An area rule matches when its text appears in the region name.
					hit = location.length() > 0 && location.contains(rule.number);
				} else {
					hit = n.equals(rule.number);
				}
				if (hit) {
					boolean white = rule.list == LIST_WHITE;
					rule.type = white ? 1 : 2;
					rule.action = rule.type;
					rule.typeName = context.getString(white ? R.string.firewall_rule_type_whitelist
							: R.string.firewall_rule_type_blacklist);
					rule.description = rule.typeName;
					return rule;
				}
			}
		} finally {
			c.close();
		}
		// Calls pass a null body, so they never reach the system library.
		return body == null ? null : matchSystem(n, body);
	}

	/**
	 * The system library: a number it lists under a spam rule (sptype 2), or a body holding one of
	 * its keywords.
	 */
	private static FirewallMatchResult matchSystem(String number, String body) {
		if (systemDb == null) {
			return null;
		}
		// Only spam rules (sptype 2) match by number; the first hit wins.
		Cursor c = systemDb.rawQuery("SELECT r.id, r.name FROM numbers n JOIN rules r ON n.rule_id = r.id"
				+ " WHERE n.number=? AND r.sptype=2", new String[] {number});
		try {
			if (c.moveToFirst()) {
				return systemResult(number, c.getInt(0), c.getString(1));
			}
		} finally {
			c.close();
		}
		// Every keyword is scanned for each message in table order, and the first keyword the body
		// contains wins. The match is case-sensitive.
		c = systemDb.rawQuery("SELECT r.id, r.name, k.matcher FROM keywords k JOIN rules r ON k.rule_id = r.id",
				null);
		try {
			while (c.moveToNext()) {
				if (body.contains(c.getString(2))) {
					return systemResult(number, c.getInt(0), c.getString(1));
				}
			}
		} finally {
			c.close();
		}
		return null;
	}

	private static FirewallMatchResult systemResult(String number, int ruleId, String name) {
		FirewallMatchResult result = new FirewallMatchResult();
		result.number = number;
		result.ruleId = ruleId;
		// list stays 0, so blockReason counts this result as a system match, not a black-list one.
		result.ruleType = RULE_TYPE_0;
		result.typeName = name;
		result.description = name;
		result.type = 2;
		result.action = 2;
		return result;
	}

	/** The service categories of the library (sptype 1). */
	public static List<RuleDetail> getRules() {
		List<RuleDetail> rules = new ArrayList<RuleDetail>();
		if (systemDb == null) {
			return rules;
		}
		Cursor c = systemDb.query("rules", null, RuleDetail.SP_TYPE + "=1", null, null, null, RuleDetail.ID);
		while (c.moveToNext()) {
			RuleDetail rule = new RuleDetail();
			rule.kind = c.getInt(c.getColumnIndex(RuleDetail.ID));
			rule.label = c.getString(c.getColumnIndex(RuleDetail.NAME));
			rule.detail = c.getString(c.getColumnIndex(RuleDetail.DESCRIPTION));
			rules.add(rule);
		}
		c.close();
		return rules;
	}

	public static boolean hasRule(int category) {
		if (systemDb == null) {
			return false;
		}
		Cursor c = systemDb.query("rules", null, RuleDetail.ID + "=?", new String[] {String.valueOf(category)},
				null, null, null);
		boolean found = c.getCount() > 0;
		c.close();
		return found;
	}

	/** The library's category of a number, 0 when it is not listed. */
	public static int getCategory(String number) {
		Cursor c = queryNumber(number);
		if (c == null) {
			return 0;
		}
		// The first listed row decides the category.
		int category = c.moveToFirst() ? c.getInt(c.getColumnIndex("rule_id")) : 0;
		c.close();
		return category;
	}

	/** The library's name of a number, null when it is not listed. */
	public static String getName(String number) {
		Cursor c = queryNumber(number);
		if (c == null) {
			return null;
		}
		String name = c.moveToFirst() ? c.getString(c.getColumnIndex("name")) : null;
		c.close();
		return name;
	}

	public static String getRuleLocation(String number) {
		return getName(number);
	}

	/** The library's name of a number, else its region; null when neither is known. */
	public static String getLocation(String number) {
		String name = getName(number);
		return name != null ? name : PhoneLocation.queryLocation(AddressUtils.normalizeNumber(number), null);
	}

	private static Cursor queryNumber(String number) {
		// A null number gives no cursor, and the callers treat that as not listed.
		if (systemDb == null || number == null) {
			return null;
		}
		return systemDb.query("numbers", null, "number=?", new String[] {AddressUtils.normalizeNumber(number)},
				null, null, null);
	}
}
