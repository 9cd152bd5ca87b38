/*
 * Runnable posted by ContactScrollListener that hides the letter overlay of the contact tab.
 */
package com.ixvatra.security.importx;

import android.view.View;

/** Hide the overlay. */
final class HideOverlayRunnable implements Runnable {

	/** The parent instance. */
	final ImportfContactActivity activity;
	
	HideOverlayRunnable(final ImportfContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// GONE also frees the overlay's layout space.
		activity.overlayText.setVisibility(View.GONE);
	}
}
