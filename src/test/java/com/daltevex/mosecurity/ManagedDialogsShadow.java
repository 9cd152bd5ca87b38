package com.daltevex.mosecurity;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Runs the platform's own managed dialogs (showDialog creates the dialog, then calls
 * onPrepareDialog on every show), which the private space's screens rely on; Robolectric's
 * ShadowActivity prepares a dialog only once and before it is created.
 */
@Implements(Activity.class)
public class ManagedDialogsShadow extends ShadowActivity {

    /**
     * These calls reach Activity's real methods, skipping the shadow, so the overrides below do
     * not call themselves.
     */
    @ForType(Activity.class)
    interface ActivityDirect {
        @Direct
        boolean showDialog(int id, Bundle args);

        @Direct
        void dismissDialog(int id);

        @Direct
        void removeDialog(int id);
    }

    @Implementation
    protected boolean showDialog(int id, Bundle args) {
        return reflector(ActivityDirect.class, realActivity).showDialog(id, args);
    }

    @Implementation
    protected void showDialog(int id) {
        showDialog(id, null);
    }

    @Implementation
    protected void dismissDialog(int id) {
        // Dismiss and remove also go to the platform, keeping its managed-dialog record in step
        // with showDialog.
        reflector(ActivityDirect.class, realActivity).dismissDialog(id);
    }

    @Implementation
    protected void removeDialog(int id) {
        reflector(ActivityDirect.class, realActivity).removeDialog(id);
    }
}
