/*
 * Pairs a SyncMainActivity with a target activity class, so that a later start() call opens that
 * class with an explicit Intent sent from the held activity.
 */
package com.ixvatra.security.sync.ui;

import android.content.Intent;

final class ActivityLauncher
{

    public final void start()
    {
        activity.startActivity(new Intent(activity, class_));
    }

    public ActivityLauncher(SyncMainActivity mainActivity, Class targetClass)
    {
        super();
        class_ = null;
        activity = mainActivity;
        class_ = targetClass;
    }

    final SyncMainActivity activity;
    private Class class_;
}
