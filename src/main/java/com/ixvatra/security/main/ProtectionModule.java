/*
 * Task tied to the PreventTheftPrefs first-run flag. refresh sets state 2 while the flag holds,
 * and load opens PreventTheftMainActivity and sets state 1.
 */
package com.ixvatra.security.main;

import android.content.Context;
import android.content.Intent;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.protection.ui.PreventTheftMainActivity;
import com.ixvatra.security.protection.ui.PreventTheftPrefs;

/**
 * Anti-theft task. It is raised only on first run, and selecting it opens the anti-theft home.
 */
public final class ProtectionModule extends MainTask {

    /**
     * Only main and process have texts. Every other key, description included, returns null
     * instead of a stored string.
     */
    @Override
    public final String getParam(String key) {
	MainTaskManager instance = MainTaskManager.getInstance();

	if ("main".equals(key)) {
	    return instance.getStringResource(R.string.main_module_protection_main);
	} else if ("process".equals(key)) {
	    return instance.getStringResource(R.string.main_module_protection_process);
	} else {
	    return null;
	}
    }

    @Override
    public final int getType() {
	return MainTaskManager.TYPE_PROTECTION;
    }
    
    @Override
    public final void load(Context context) {
	Intent intent = new Intent(context, PreventTheftMainActivity.class);
	context.startActivity(intent);
	setState(1);
    }

    @Override
    public final void refresh() {
	MainTaskManager instance = MainTaskManager.getInstance();
	// The state is set only while first run is reported. After that, refresh leaves whatever state
	// load or earlier refreshes set.
	if ( PreventTheftPrefs.isFirstRun( instance.getContext() ) ) {
	    super.setState(2);
	}
    }

}
