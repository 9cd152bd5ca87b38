/*
 * Database keys and integer codes for firewall rules, in a Serializable interface whose fields are
 * implicitly public static final. The String fields name rule columns, and the int fields are the
 * values stored in them.
 */
package com.drarivik.kinghelper.firewall.constants;

import java.io.Serializable;

public interface FirewallRuleConstants extends Serializable {

	public static final String MATCHER = "matcher";
	public static final String OWNER = "owner";
	public static final String DESCRIPTION = "desc";
	public static final String SP_TYPE = "sptype";

	// 规则数据在数据库中的表名
	public static final String DATA_TABLE = "datable";

	/**
	 * Has the same value as FirewallColumns.ID.
	 */
	public static final String ID = "_id";
	
	//规则种类
	public static final String RULE_TYPE = "rule_type";
	//通用规则
	public static final int RULE_TYPE_0 = 0;
	/**
	 * Rule-type codes 0, 1, 2, 5 and 6 are all distinct, so one stored rule_type identifies
	 * exactly one of them.
	 */
	public static final int RULE_TYPE_1 = 1;
	//手动排除规则
	public static final int RULE_TYPE_2 = 2;
	
	//应用方式
	public static final String APPLY_MODE = "apply_mode";
	//拦截
	public static final int APPLY_MODE_1 = 1;
	//标记
	public static final int APPLY_MODE_2 = 2;
	//忽略
	public static final int APPLY_MODE_3 = 3;
	
	// 匹配方式
	public static final String MATCH_MODE = "match_mode";
	// 手动规则匹配方式
	public static final int MATCH_MODE_1 = 1;
	/**
	 * Apply and match codes start at 1, so a stored 0 matches none of them.
	 */
	public static final int MATCH_MODE_2 = 2;
	public static final int MATCH_MODE_3 = 3;
	public static final int MATCH_MODE_4 = 4;
	
	public static final int RULE_TYPE_PREFIX = 5;
	public static final int RULE_TYPE_AREA = 6;
	
	/**
	 * 257 is 256 plus 1, so both values have bit 0x100 set.
	 */
	public static final int FLAG_256 = 256;
	public static final int FLAG_257 = 257;
	
}
