/*
 * Holder for one scanned message. SmsScanTask refills a single instance with setItem before each
 * progress report, which reads its index.
 */
package com.drarivik.kinghelper.firewall;

import com.drarivik.kinghelper.firewall.constants.FirewallMatchResult;

final class ScanItem
{
	final SmsScannerActivity activity;
	int index;
	String address;
	String body;
	FirewallMatchResult rule;

	public ScanItem(SmsScannerActivity activity)
	{
		this.activity = activity;
	}

	final void setItem(int index, String address, String body, FirewallMatchResult rule)
	{
		this.index = index;
		this.address = address;
		this.body = body;
		this.rule = rule;
	}

}
