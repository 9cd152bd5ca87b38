/*
 * A CheckBox that ignores requests to become pressed while its parent view is already pressed, so
 * pressing the containing row does not also highlight the box.
 */
package com.drarivik.kinghelper.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class DontPressWithParentCheckBox extends CheckBox {
    private DontPressWithParentCheckBox(Context context) {
        super(context);
    }

    public DontPressWithParentCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DontPressWithParentCheckBox(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setPressed(boolean pressed) {
    	// Only a press is blocked; setPressed(false) always reaches super, so the box can still
    	// leave the pressed state.
    	if( pressed && ((View) (this.getParent())).isPressed() ){
            return ;
        }
        super.setPressed(pressed);
    }
}
