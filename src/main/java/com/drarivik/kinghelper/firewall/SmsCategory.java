package com.drarivik.kinghelper.firewall;

/**
 * Category numbers of the service-SMS groups: the number library's rule ids, user categories below
 * OTHER, and OTHER, the catch-all group that always comes last.
 */
public final class SmsCategory
{
	/**
	 * As the highest number, sorting by category puts the catch-all last.
	 */
	public static final int OTHER = 9999;

	private SmsCategory()
	{
	}
}
