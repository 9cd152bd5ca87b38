/*
 * Wraps text in a font tag that takes its colour from the colour's HTML value; style("Hi", White)
 * gives <font color="#FFFFFF">Hi</font>, and the text itself is not escaped.
 */
package com.ixvatra.security.util;

/**
 * 类说明：生成带颜色的HTML文字（供Html.fromHtml使用） <br>
 */
public final class TextStyler {
	private TextStyler() {
	}

	public static String style(final String text, final TextColor color) {
		return "<font color=\"" + color.html + "\">" + text + "</font>";
	}
}
