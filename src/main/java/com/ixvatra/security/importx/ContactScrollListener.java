/*
 * While the contact list is scrolling, shows the first letter of the title of the middle visible
 * item in the activity's overlay. It then schedules hideOverlay to hide it 500 ms after the last
 * scroll event.
 */
package com.ixvatra.security.importx;

import android.view.View;
import android.widget.AbsListView;

/**
 * Display letter in the center when scroll the list of contacts tab.
 */
final class ContactScrollListener implements AbsListView.OnScrollListener {
	
	/** The parent object. */
	final ImportfContactActivity activity;
	
	ContactScrollListener(final ImportfContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Stored on the activity so that onScroll can tell user scrolling from layout-driven
		// callbacks.
		activity.scrollState = scrollState;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// In the idle state the overlay is left as it is.
		if (activity.scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// The middle row is firstVisibleItem plus half the visible count; for example, first
			// 10 and count 7 gives 10 + 3 = 13.
			activity.overlayText.setText(BaseImportActivity.adapter.getContactItem(
				firstVisibleItem + (visibleItemCount / 2)).getTitle().substring(0, 1));
			activity.overlayText.setVisibility(View.VISIBLE);
			
			// Removing the pending hide first means only the latest scroll event counts, so the
			// overlay stays visible while scrolling continues.
			activity.overlayHandler.removeCallbacks(activity.hideOverlay);
			activity.overlayHandler.postDelayed(activity.hideOverlay, 500);
		}
	}
}
