/*
 * Caches one contact row's child views; ContactAdapter stores it as the row's tag.
 */
package com.daltevex.mosecurity.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ContactViewHolder {
	public ImageView thumbnail;
	public TextView title;
	public TextView body;
	public TextView subtitle;
	TextView subtitle2;

	protected ContactViewHolder() {
	}
}
