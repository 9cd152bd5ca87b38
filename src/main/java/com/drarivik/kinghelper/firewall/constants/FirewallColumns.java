/*
 * Column-name constants for the filter log table and for the firewall's copy of the system SMS
 * table. The class is final and holds only static String fields, so callers use the values
 * directly as database column keys and never create an instance.
 */
package com.drarivik.kinghelper.firewall.constants;

/**
 * 过滤记录数据库字段表 和 系统短信数据库字段表（防火墙拷贝使用）
 * 
 */
public final class FirewallColumns{

	//2个表公共字段
	public static final String ID = "_id";
	/**
	 * Each value here is used unchanged as a column name in both tables, so a row can be copied
	 * between them key by key.
	 */
	public static final String ADDRESS = "address";
	public static final String SUBJECT = "subject";
	public static final String SERVICE_CENTER = "service_center";
	public static final String READ = "read";
	public static final String PROTOCOL = "protocol";
	public static final String PERSON = "person";
	public static final String BODY = "body";
	public static final String DATE = "date";
	
	//过滤记录表字段
	public static final String LOG_TIME = "firewall_log_time";
	/**
	 * The log fields carry the firewall_ prefix, which keeps them apart from the SMS columns in
	 * the same row.
	 */
	public static final String LOG_RULE_ID = "firewall_log_rule_id";
	public static final String LOG_DESCRIPTION = "firewall_log_description";
	
	//用于记录 过滤 记录过程 所属规则 是否来自哪里
	public static final String FIREWALL_FROM = "firewall_from";
	
	/**
	 * These short values are stored verbatim as column keys; renaming one breaks reads of existing
	 * rows.
	 */
	public static final String LOG_TYPE = "logtype";
	public static final String MESSAGE_SIZE = "m_size";
	public static final String EXPIRES = "exp";
	public static final String CONTENT_LOCATION = "ct_l";
	public static final String CONTENT_TYPE = "ct_t";
	public static final String TRANSACTION_ID = "tr_id";
	public static final String MMS_VERSION = "v";
}
