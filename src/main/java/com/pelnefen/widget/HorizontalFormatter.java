/*
 * Contract for turning an int into the text a picker shows.
 */
package com.pelnefen.widget;

public interface HorizontalFormatter {
	public abstract String format(int paramInt);
}
