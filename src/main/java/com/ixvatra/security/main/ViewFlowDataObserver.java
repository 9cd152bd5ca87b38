/*
 * Adapter observer for ViewFlow. When data changes, it finds the adapter position whose item
 * equals the current child view and stores it as the selected index. It then refreshes the views.
 * Invalidation is ignored.
 */
package com.ixvatra.security.main;

import android.database.DataSetObserver;
import android.view.View;

    final class ViewFlowDataObserver extends DataSetObserver {
    
    private final ViewFlow flow ;
    
    ViewFlowDataObserver(ViewFlow f){
	flow = f;
    }
    
	public final void onChanged() {
	    View viewangle = flow.getChildAt(flow.currentChildIndex);
	    if (viewangle != null) {
		for (int i = 0; i < flow.adapter.getCount(); i++)
		    if (viewangle.equals(flow.adapter.getItem(i))) {
			flow.selectedIndex = i;
			break;
		    }
	    }
	    flow.refreshViews();
	}

    public final void onInvalidated() {
	}
    
}
