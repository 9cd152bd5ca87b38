/*
 * A CheckBoxPreference shown with the platform radio-button drawable instead of a check mark.
 * onCreateView lets the framework build the preference row, then searches that row for its first
 * CheckBox and swaps the button image. Checked state and persistence stay with CheckBoxPreference.
 */
package com.drarivik.kinghelper.common;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

public class RadioButtonPreference extends CheckBoxPreference {

    private RadioButtonPreference(Context context) {
        super(context);
    }

    public RadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonPreference(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);

        CheckBox checkBox = findCheckBox(view);
        // If the inflated layout holds no CheckBox, the row is returned unchanged with its default
        // widget.
        if( checkBox != null ){
            checkBox.setButtonDrawable(android.R.drawable.btn_radio);
        }

        return view;
    }

    /**
     * Searches depth-first, parent before children: returns the view itself if it is a CheckBox,
     * otherwise the first match among the children in index order, or null when the subtree has
     * none, such as a lone TextView.
     */
    private CheckBox findCheckBox(View view){
        CheckBox ret = null;
        if (view instanceof CheckBox) {
            ret = (CheckBox) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                ret = findCheckBox(group.getChildAt(i));
                if( ret != null ){
                    break;
                }
            }
        }

        return ret;
    }

}
