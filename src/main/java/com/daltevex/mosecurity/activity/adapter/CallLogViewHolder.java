/*
 * Caches one call log row's child views; CallLogAdapter stores it as the row's tag.
 */
package com.daltevex.mosecurity.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class CallLogViewHolder {
	ImageView icon;
	ImageView thumbnail;
	TextView title;
	TextView body;
	TextView body2;
	TextView subBody;
	TextView subtitle2;

	protected CallLogViewHolder() {
	}

}
