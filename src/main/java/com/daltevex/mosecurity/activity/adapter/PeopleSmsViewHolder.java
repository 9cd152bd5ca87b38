/*
 * Caches one conversation row's child views; PeopleSmsAdapter.getView stores it as the row's tag.
 */
package com.daltevex.mosecurity.activity.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PeopleSmsViewHolder {
	ImageView senderPic;
	ImageView selfPic;
	ImageView statusPic;
	RelativeLayout bubble;
	TextView title;
	TextView subtitle;
	TextView body;

	PeopleSmsViewHolder() {
	}
}
