/*
 * Dialog preference that edits an int through a text field. The dialog is filled with the stored
 * value (0 if absent) plus optional prefix and tail labels. A confirmed close parses the text and
 * saves it under the key.
 */
package com.pelnefen.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

public final class IntEditPreference extends DialogPreference {
	private EditText editText;
	private String prefixText;
	private String tailText;

	private IntEditPreference(Context context) {
		super(context, null);

		// 自定义模板
		setDialogLayoutResource(R.layout.edittext_set_dialog);
	}

	/**
	 * 用于在选项视图上显示已有的属性值
	 */
	@Override
	protected final View onCreateView(ViewGroup paramViewGroup) {
		View localView = super.onCreateView(paramViewGroup);
		String str = getKey();
		if (str == null)
			return localView;
		// Reports the stored value (default 0) to callChangeListener; the return value is unused.
		callChangeListener(getSharedPreferences().getInt(str, 0));
		return localView;
	}

	/**
	 * 用于显示对话框，若存在属性，则使用已有的属性值
	 */
	@Override
	protected final View onCreateDialogView() {
		View localView = super.onCreateDialogView();
		this.editText = (EditText) localView
				.findViewById(R.id.edittext_set_dialogEditText);
		String str = getKey();
		if (str != null) {
			int i = getSharedPreferences().getInt(str, 0);
			this.editText.setText(Integer.toString(i));
		}
		// The prefix and tail labels are replaced only when the matching text has been set.
		if (prefixText != null) {
			((TextView) localView
					.findViewById(R.id.edittext_set_dialogPrefixText))
					.setText(prefixText);
		}
		if (tailText != null) {
			((TextView) localView
					.findViewById(R.id.edittext_set_dialogTailText))
					.setText(tailText);
		}
		return localView;
	}

	@Override
	protected final String getPersistedString(String paramString) {
		return paramString;
	}

	/**
	 * 当DialogPreference的对话框关闭后，这个方法被调用, 而且只有参数positiveResult为true的时候才保存数据
	 */
	@Override
	protected final void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			int i = 0;
			String strEdit = editText.getText().toString();
			if (strEdit != null && strEdit.length() != 0) {
				// Empty text keeps 0. Other text is parsed as a float and truncated toward zero:
				// "12.7" gives 12 and "-3.9" gives -3. "1e10" saturates to 2147483647, and
				// non-numeric text makes Float.parseFloat throw NumberFormatException.
				i = (int) Float.parseFloat(strEdit);
			}
			// The value is saved only if the change listener accepts it.
			if (callChangeListener(i)) {
				SharedPreferences.Editor localEditor = getEditor();
				localEditor.putInt(getKey(), i);
				localEditor.commit();
			}
		}
	}

	private void setPrefixText(String text) {
		this.prefixText = text;
	}

	private void setTailText(String text) {
		this.tailText = text;
	}
}
