package com.daltevex.mosecurity.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one SMS log row.
 */
public final class SmsLogViewHolder {
	public ImageView thumbnail;
	public TextView subtitle2;
	public TextView body;
	public TextView body2;
	public TextView subBody;

	protected SmsLogViewHolder() {
	}
}
