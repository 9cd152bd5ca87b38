/*
 * Auto-repeat step for a NumberPicker: it moves mCurrent by one and reposts itself every mSpeed
 * milliseconds.
 */
package com.pelnefen.widget;

final class PickerRepeater implements Runnable {
	final NumberPicker picker;

	PickerRepeater(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public final void run() {
		// Increment wins if both flags are set. Clearing both flags stops the reposting chain.
		if (picker.mIncrement) {
			picker.changeCurrent(picker.mCurrent + 1);
			picker.mHandler.postDelayed(this, picker.mSpeed);
		} else if (picker.mDecrement) {
			picker.changeCurrent(picker.mCurrent - 1);
			picker.mHandler.postDelayed(this, picker.mSpeed);
		}
	}
}
