package com.drarivik.kinghelper.firewall.core;

/**
 * Mutable data holder; status starts at -1, strings at null, numbers at zero.
 */
public final class FirewallRecord {
	public int status = -1;
	public String number = null;
	public String body = null;
	public long timestamp = 0;
	public String name = null;
	public int type = 0;
	public long duration = 0;
}
