/*
 * Per-row holder, set as the tag of each list row and of its checkbox, that caches the row's
 * views, bound texts and cursor position for selection tracking.
 */
package com.drarivik.kinghelper.common;

import android.widget.TextView;

final class SmsResultViewHolder {

    SmsResultViewHolder(SmsScanResultrListActivity activity) {
    	this.activity = activity;
    }
    
    int position;
    String address;
    String displayTitle;
    String body;
    String date;
    String location;
    DontPressWithParentCheckBox checkBox;
    TextView addressView;
    TextView titleView;
    TextView bodyView;    
    TextView dateView;
    TextView locationView;
    final SmsScanResultrListActivity activity;
}
