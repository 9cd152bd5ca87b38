package com.drarivik.kinghelper.firewall;

/**
 * A service-SMS category of the user's own, shown as a group next to the library's rules.
 */
public final class UserCategory
{
	public String title;
	public String subtitle;
	/**
	 * Below SmsCategory.OTHER, except for the catch-all itself.
	 */
	public int category;
}
