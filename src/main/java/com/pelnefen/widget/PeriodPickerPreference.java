/*
 * Dialog preference that picks an amount plus a unit and stores the amount times the unit's
 * multiplier under its key. The number is stored as a long or an int, depending on valueType. The
 * factories set the units, multipliers, range and default. onCreateDialogView splits the stored
 * number back into an amount and a unit for the two NumberPickers. onDialogClosed multiplies them
 * again and saves the result when the dialog is confirmed.
 */
package com.pelnefen.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.util.CustomDialogPreference;

/**
 * 期限输入对话框
 */
public final class PeriodPickerPreference extends CustomDialogPreference {
	private TextView mTitle; // 标题
	private TextView mSummary; // 摘要
	private NumberPicker periodPicker; // 数值选择器
	private NumberPicker unitPicker; // 单位选择器
	private LayoutInflater mInflater; // 布局填充器
	private String[] unitNames = { "KB", "MB", "GB" }; // 单位名称数组
	/**
	 * Bytes per unit, index-aligned with unitNames; KB is 1024.
	 */
	private long[] unitValues = { 1024, 1024 * 1024, 1024 * 1024 * 1024 }; // 单位值数组
	/**
	 * Lower and upper bounds passed to the amount picker's setRange.
	 */
	private int range[] = { 0, 999 }; // 数值范围
	private long defaultValue = 0; // 默认值
	/**
	 * Chooses getLong/putLong versus getInt/putInt for the stored number.
	 */
	private PeriodUnit valueType = PeriodUnit.LONG; // 设定值得类型,进行类型区分（支持Integer和Long）
	/**
	 * Last loaded or saved number; it is -1 until then, or the default once a factory has run.
	 */
	private long value = -1; // 设定值
	private PeriodListener listener = null; // 监听器

	/**
	 * 构造器
	 * @param context 父窗口上下文
	 */
	private PeriodPickerPreference(Context context) {
		super(context, null);

		setDialogLayout(R.layout.period_picker_preference);
		setLayoutResource(R.layout.custom_dialog_preference3);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 创建单位选择控件
	 * @param context 父窗口上下文
	 * @param unitName 单位名称
	 * @param defaultValue 默认值
	 * @return PeriodPickerPreference 单位选择控件实体
	 */
	private static PeriodPickerPreference createWithUnit(Context context, String unitName, int defaultValue) {
		// Single-unit variant: the multiplier is 1, so the stored number equals the amount. The
		// range is 1..31, stored as an int.
		PeriodPickerPreference period = new PeriodPickerPreference(context);
		period.unitNames = new String[] { unitName };
		period.unitValues = new long[] { 1 };
		period.range = new int[] { 1, 31 };
		period.defaultValue = defaultValue;
		period.valueType = PeriodUnit.INT;
		period.value = defaultValue;
		return period;
	}

	/**
	 * 创建期限选择控件
	 * @param context 父窗口上下文 
	 * @param defaultValue 默认值
	 * @return PeriodPickerPreference 单位选择控件实体
	 */
	public static PeriodPickerPreference create(Context context, long defaultValue) {
		// Size variant in MB or GB, with amounts 0..9999, stored as a long byte count.
		PeriodPickerPreference period = new PeriodPickerPreference(context);
		period.unitNames = new String[] { "MB", "GB" };
		period.unitValues = new long[] { 1024 * 1024, 1024 * 1024 * 1024 };
		period.range = new int[] { 0, 9999 };
		period.defaultValue = defaultValue;
		period.valueType = PeriodUnit.LONG;
		period.value = defaultValue;
		return period;
	}

	/**
	 * 标题以 ";" 分隔：第一部分为名称，第二部分为值，值为 "0 KB" 时显示为未设定
	 *
	 * @param title
	 *            Title of the {@link android.preference.Preference}
	 */
	@Override
	public final void setTitle(CharSequence title) {
		// Titles set before onCreateView are dropped. The title must be "name;value", and a value
		// of "0 KB" shows a fixed not-set text.
		if (mTitle != null && mSummary != null) {
			String[] titles = title.toString().split(";");
			mTitle.setText(titles[0]);
			if (titles[1].toString().equals("0 KB")) {
				mSummary.setText("未設定");
			} else {
				mSummary.setText(titles[1]);
			}
		}
	}

	/**
	 * 用于在选项视图上显示已有的属性值
	 */
	@Override
	protected final View onCreateView(ViewGroup parent) {
		View layout = mInflater.inflate(R.layout.custom_dialog_preference3, parent, false);
		mTitle = (TextView) layout.findViewById(R.id.my_title);
		mSummary = (TextView) layout.findViewById(R.id.widget_frame);
		String key = getKey();
		if (key != null) {
			if (valueType == PeriodUnit.LONG) {
				// Reports the stored number, or the default, to callChangeListener and ignores the
				// result.
				callChangeListener(getSharedPreferences().getLong(key, defaultValue));
			} else {
				callChangeListener(getSharedPreferences().getInt(key, (int) defaultValue));
			}
		}
		return layout;
	}

	/**
	 * 用来显示对话框，如果已经存在属性值，则显示已有的属性值
	 */
	@Override
	protected final View onCreateDialogView() {
		View layout = super.onCreateDialogView();

		periodPicker = (NumberPicker) layout.findViewById(R.id.period);
		periodPicker.setFormatter(NumberPicker.DEFAULT_FORMATTER);
		periodPicker.setSpeed(100L);
		unitPicker = (NumberPicker) layout.findViewById(R.id.period_type);
		unitPicker.setFormatter(NumberPicker.DEFAULT_FORMATTER);
		unitPicker.setSpeed(200L);

		if (!isEnabled()) {
			setEnabled(false);
		}

		// unitNames.length - 1 is the last unit index; with one unit it is 0.
		setPickerRange(range[0], range[1], unitNames.length - 1, unitNames);
		String key = getKey();
		if (key != null) {
			if (valueType == PeriodUnit.LONG) {
				value = getSharedPreferences().getLong(key, defaultValue);
			} else {
				value = getSharedPreferences().getInt(key, (int) defaultValue);
			}
		}
		// Values outside the range leave both pickers untouched. For create() the accepted span is
		// 0 up to 9999 GB.
		if (value < range[0] * unitValues[0]
				|| value > range[1] * unitValues[unitValues.length - 1]) {
			return layout;
		}
		// Zero shows amount 0 in the first unit.
		if (value == 0) {
			periodPicker.setCurrent(0);
			unitPicker.setCurrent(0);
		} else {
			boolean periodFlag = true;
			boolean unitFlag = true;
			// Scanning from the largest unit, unitFlag first takes the largest unit with a nonzero
			// quotient, even if truncated. periodFlag then overrides it with the first unit that
			// divides exactly with a quotient no larger than range[1]. For example, for 1536 MB
			// the GB pass gives 1, then MB divides exactly, so 1536 MB is shown; 3 GB stays 3 GB.
			for (int i = unitValues.length - 1; i >= 0; i--) {
				if (value / unitValues[i] > 0 && unitFlag) {
					periodPicker.setCurrent((int) (value / unitValues[i]));
					unitPicker.setCurrent(i);
					unitFlag = false;
				}
				if (value % unitValues[i] == 0 && periodFlag && value / unitValues[i] > 0
						&& value / unitValues[i] <= range[1]) {
					periodPicker.setCurrent((int) (value / unitValues[i]));
					unitPicker.setCurrent(i);
					periodFlag = false;
				}
			}
		}
		return layout;
	}

	@Override
	protected final String getPersistedString(String paramString) {
		return paramString;
	}

	private void setListener(PeriodListener listener) {
		this.listener = listener;
	}

	@Override
	protected final void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			// 获取输入数据
			long amount = periodPicker.getCurrent();
			int unitIndex = unitPicker.getCurrent();
			// The amount is a long, so even 9999 GB multiplies without overflow.
			long val = amount * unitValues[unitIndex];
			value = val;
			// 保存
			if (valueType == PeriodUnit.LONG) {
				if (callChangeListener(val)) {
					SharedPreferences.Editor editor = getEditor();
					editor.putLong(getKey(), val);
					editor.commit();
				}
			} else {
				// In int mode the product is cast to int; with the single-unit factory the
				// multiplier is 1, so the saved number equals the amount.
				if (callChangeListener((int) val)) {
					SharedPreferences.Editor editor = getEditor();
					editor.putInt(getKey(), (int) val);
					editor.commit();
				}
			}
		}
		if (listener != null) {
			// 监听器在此不被调用
			PeriodListener current = listener;
		}
	}

	/**
	 * 设置开始范围
	 * @param min 最小值
	 * @param max 最大值
	 * @param unitDivide 最后单位标号
	 * @param units 单位名称数组
	 */
	private void setPickerRange(int min, int max, int unitDivide, String[] units) {
		// 设置
		periodPicker.setRange(min, max);
		unitPicker.setRange(0, unitDivide, units);
		unitPicker.updateView();
		// setChangeable receives false when only one unit exists.
		unitPicker.setChangeable(unitDivide > 0);
	}
}
