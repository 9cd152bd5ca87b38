package com.pelnefen.widget;

/**
 * A period as a value and a second value (its unit), with a listener told of each change.
 */
final class PeriodPicker {

	/**
	 * Both values are passed together on every call.
	 */
	interface OnPeriodChangedListener {
		void onPeriodChanged(int value, int otherValue);
	}

	int mValue;
	int mOtherValue;
	OnPeriodChangedListener mListener;
}
