/*
 * Callback that receives a picker's new int value; PeriodValueListener implements it.
 */
package com.pelnefen.widget;

public interface ValueChangeListener {
	public abstract void onValueChanged(int value);
}
