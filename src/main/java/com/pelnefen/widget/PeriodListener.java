/*
 * Callback contract with a single no-argument onPeriodChange notification.
 */
package com.pelnefen.widget;

public interface PeriodListener {
	public abstract void onPeriodChange();
}
