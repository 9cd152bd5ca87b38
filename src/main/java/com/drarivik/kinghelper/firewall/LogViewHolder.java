/*
 * Caches one log list row's widgets alongside that entry's address, name, content, id, type and
 * rule id, as plain public fields with no behaviour.
 */
package com.drarivik.kinghelper.firewall;

import android.widget.ImageView;
import android.widget.TextView;

import com.drarivik.kinghelper.common.DontPressWithParentCheckBox;

final class LogViewHolder {
    public TextView titleText;
    public TextView dateText;
    public ImageView iconImage;
    public TextView summaryText;
    public DontPressWithParentCheckBox checkBox;
    public String address;
    public String name;
    public String content;
    public long id;
    public int type;
    public int ruleId;

    LogViewHolder() {
    }
}
