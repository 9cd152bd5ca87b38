/*
 * On a global layout, removes the flow's layoutListener from the view tree and then selects the
 * flow's stored selected index. The selection is therefore applied after the views have been laid
 * out.
 */
package com.ixvatra.security.main;

import android.view.ViewTreeObserver;

final class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ViewFlow flow;

    ViewFlowLayoutListener(ViewFlow f){
	flow = f;
    }

    @SuppressWarnings("deprecation")
    public final void onGlobalLayout() {
	flow.getViewTreeObserver().removeGlobalOnLayoutListener(flow.layoutListener);
	flow.setSelection(flow.selectedIndex);
    }

}
