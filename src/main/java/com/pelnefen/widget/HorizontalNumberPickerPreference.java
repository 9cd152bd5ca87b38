/*
 * Dialog preference that stores an int chosen with a HorizontalNumberPicker under its key.
 * onCreateView builds the row and reports the stored value through callChangeListener.
 * onCreateDialogView sets up the picker from minValue, maxValue, the stored value and prefixText.
 * onDialogClosed writes the picker's value back when the dialog is confirmed. setRange, setValue
 * and setPrefixText only take effect if they are called before the dialog view is created.
 */
package com.pelnefen.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.CustomDialogPreference;

public final class HorizontalNumberPickerPreference extends CustomDialogPreference {
	private TextView mTitle;
	private TextView mSummary;
	private HorizontalNumberPicker mPicker;
	private LayoutInflater mInflater;

	/**
	 * Both bounds stay 0 until setRange sets them to 1 and 31.
	 */
	private int maxValue;
	private int minValue;

	private String prefixText;
	/**
	 * Default used whenever nothing is stored under the key.
	 */
	private int value;

	public HorizontalNumberPickerPreference(Context context) {
		super(context, null);

		setDialogLayout(R.layout.horizontal_number_picker_dialog);

		setLayoutResource(R.layout.custom_dialog_preference3);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 标题以 ";" 分隔：第一部分为名称，第二部分为值，值为 "0 KB" 时显示为未设定
	 *
	 * @param title
	 *            Title of the {@link android.preference.Preference}
	 */
	@Override
	public final void setTitle(CharSequence title) {
		// The views exist only after onCreateView, so titles set earlier are dropped. The title
		// must contain ';' separating the name from the value, and a value of exactly "0 KB" shows
		// a fixed not-set text instead.
		if ((mTitle == null) || (mSummary == null)) {
			return;
		}
		String[] titles = title.toString().split(";");
		mTitle.setText(titles[0]);
		if (titles[1].toString().equals("0 KB")) {
			mSummary.setText("未設定");
		} else {
			mSummary.setText(titles[1]);
		}
	}

	/**
	 * 用于在选项视图上显示已有的属性值
	 */
	@Override
	protected final View onCreateView(ViewGroup paramViewGroup) {
		View layout = mInflater.inflate(R.layout.custom_dialog_preference3, paramViewGroup, false);

		mTitle = (TextView) layout.findViewById(R.id.my_title);
		mSummary = (TextView) layout.findViewById(R.id.widget_frame);

		String key = getKey();
		if (key == null) {
			return layout;
		}
		// The stored int, or value if nothing is stored, goes to callChangeListener; its return
		// value is ignored here.
		callChangeListener(getSharedPreferences().getInt(key, value));
		return layout;
	}

	/**
	 * 用来显示对话框，如果已经存在属性值，则显示已有的属性值
	 */
	@Override
	protected final View onCreateDialogView() {
		View localView = super.onCreateDialogView();

		mPicker = (HorizontalNumberPicker) localView
				.findViewById(R.id.horizontal_number_picker);

		// The range must be applied before setCurrent so the stored value is placed within the
		// bounds.
		mPicker.setRange(minValue, maxValue);
		mPicker.updateView();

		String mKey = getKey();
		if (mKey != null) {
			int i = getSharedPreferences().getInt(mKey, value);
			mPicker.setCurrent(i);
		}
		if (prefixText != null) {
			TextView prefixTextView = (TextView) localView
					.findViewById(R.id.prefix_text);
			prefixTextView.setTextColor(Color.BLACK);
			prefixTextView.setText(prefixText);
		}

		return localView;
	}

	/**
	 * Returns the caller's default unchanged instead of reading a stored string.
	 */
	@Override
	protected final String getPersistedString(String paramString) {
		return paramString;
	}

	/**
	 * CustomDialogPreference的对话框关闭之后调用,
	 * 只有当参数positiveResult的值为true的时候数据才保存
	 */
	@Override
	protected final void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			int i = mPicker.getCurrent();
			// A false return from callChangeListener vetoes the save.
			if (callChangeListener(i)) {
				SharedPreferences.Editor localEditor = getEditor();
				localEditor.putInt(getKey(), i);
				localEditor.commit();
			}
		}
	}

	public final void setPrefixText(String text) {
		prefixText = text;
	}

	public final void setRange() {
		minValue = 1;
		maxValue = 31;
	}

	public final void setValue(int paramInt) {
		value = paramInt;
	}
}
