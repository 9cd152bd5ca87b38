/*
 * Opens IpDialNoUseNumberListActivity when the no-use number preference is clicked, with request
 * code 1, which the activity's result handler receives on return.
 */
package com.drarivik.kinghelper.firewall;

import android.content.Intent;
import android.preference.Preference;

// 不用的电话号码的名单点击事件
final class NoUseNumberClickListener implements Preference.OnPreferenceClickListener {
    // 主Activity的引用
    final IpDialSettingsActivity activity;

    NoUseNumberClickListener(IpDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent noUseNumIntent = new Intent(this.activity, IpDialNoUseNumberListActivity.class);
        this.activity.startActivityForResult(noUseNumIntent, 1);
        // Returning false reports the click as not handled, so the preference's default click
        // handling still runs.
        return false;
    }
}
