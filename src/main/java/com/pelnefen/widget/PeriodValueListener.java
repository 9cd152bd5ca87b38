/*
 * Passes a picker's value change on to PeriodPicker: it stores the new value in mValue, then
 * passes it with mOtherValue to mListener if one is set.
 */
package com.pelnefen.widget;

/* package */final class PeriodValueListener implements ValueChangeListener {
	final PeriodPicker picker;

	PeriodValueListener(PeriodPicker picker) {
		this.picker = picker;
	}

	/**
	 * 保存新值并通知监听器
	 */
	@Override
	public final void onValueChanged(int newValue) {
		this.picker.mValue = newValue;
		if (this.picker.mListener != null) {
			this.picker.mListener.onPeriodChanged(this.picker.mValue, this.picker.mOtherValue);
		}
	}
}
