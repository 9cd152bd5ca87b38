/*
 * Caches the child views of one list row, so a recycled row can be refilled without looking its
 * views up again. The adapter fills the public fields after constructing the holder.
 */
package com.ixvatra.security.commumgr;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class OnekeyCallViewHolder {
	
	final OnekeyCallAdapter adapter;
	
	public OnekeyCallViewHolder( OnekeyCallAdapter a ) {
		adapter = a;
	}
	
	public ImageView icon;
    public TextView nameView;
    public TextView numberView;
	public CheckBox checkBox;
}
