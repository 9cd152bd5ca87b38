/*
 * Named text colours, each holding the HTML colour string that TextStyler puts into a font tag.
 */
package com.ixvatra.security.util;

/**
 * 类说明：文字颜色 <br>
 */
public enum TextColor {
	White("#FFFFFF");

	/**
	 * HTML颜色值
	 */
	final String html;

	TextColor(final String html) {
		this.html = html;
	}
}
