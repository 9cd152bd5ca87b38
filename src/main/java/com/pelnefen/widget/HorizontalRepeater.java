/*
 * Auto-repeat step for a HorizontalNumberPicker: it moves mCurrent by one and reposts itself on
 * mHandler every mSpeed milliseconds.
 */
package com.pelnefen.widget;

final class HorizontalRepeater implements Runnable {
	final HorizontalNumberPicker picker;

	HorizontalRepeater(HorizontalNumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final void run() {
		// Increment takes precedence over decrement. With both flags clear nothing is reposted,
		// which ends the repetition.
		if (picker.mIncrement) {
			picker.changeCurrent(picker.mCurrent + 1);
			picker.mHandler.postDelayed(this, picker.mSpeed);
		} else if (picker.mDecrement) {
			picker.changeCurrent(picker.mCurrent - 1);
			picker.mHandler.postDelayed(this, picker.mSpeed);
		}
	}
}
