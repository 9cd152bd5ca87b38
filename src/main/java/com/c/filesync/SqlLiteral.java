/*
 * Static helpers that render Java values as SQL literal text, turning null into '', 0 or false.
 */
package com.c.filesync;

public abstract class SqlLiteral
{
	protected static String quote (String s)
	{
		// Embedded single quotes get a backslash, so it's becomes 'it\'s'.
		return s == null ? "''" : '\'' + s.replace("'", "\\'") + '\'';
	}
	
	private static String toSqlInt (Integer i)
	{
		return i == null ? "0" : i.toString ();
	}
	
	private static String toSqlBoolean (Boolean b)
	{
		return b == null ? "false" : b.toString ();
	}
	
	private static String toSqlLong (Long l)
	{
		return l == null ? "0" : l.toString ();
	}
	
	private static String toSqlDate (java.sql.Date d)
	{
		return d == null ? "''" : '\'' + d.toString () + '\'';
	}
}
