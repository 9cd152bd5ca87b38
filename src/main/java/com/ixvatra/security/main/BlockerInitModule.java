/*
 * Task prompting setup of the blocker. refresh sets state 2 when the firewall SMS log screen
 * reports that setup is needed. load opens the firewall log tabs and sets state 1. Texts come from
 * fixed resources or from the manager's stored strings.
 */
package com.ixvatra.security.main;

import android.content.Context;
import android.content.Intent;

import com.drarivik.kinghelper.firewall.FirewallLogTabActivity;
import com.drarivik.kinghelper.firewall.FirewallSmsLogListActivity;
import com.ikingsoftjp.mguardprooem1.R;

public final class BlockerInitModule extends MainTask {

    /**
     * Unknown keys fall back to MainTaskManager.loadString with this task's type, so extra
     * parameters can be stored per type.
     */
    @Override
    public final String getParam(String key) {
	MainTaskManager instance = MainTaskManager.getInstance();
	if ("main".equals(key)) {
	    return instance.getStringResource(R.string.main_module_init_blocker_main);
	} else if ("process".equals(key)) {
	    return instance.getStringResource(R.string.main_module_init_blocker_process);
	} else if ("description".equals(key)) {
	    return instance.getStringResource(R.string.main_module_init_blocker_description);
	} else {
	    return instance.loadString(getType(), key);
	}
    }

    @Override
    public final int getType() {
	return MainTaskManager.TYPE_BLOCKER_INIT;
    }

    @Override
    public final void load(Context context) {
	// No tab extra is passed here, so the log screen opens without a tab being chosen for it.
	Intent intent = new Intent(context, FirewallLogTabActivity.class);
        context.startActivity(intent);
        setState(1);
    }

    @Override
    public final void refresh() {
	MainTaskManager instance = MainTaskManager.getInstance();
	if ( FirewallSmsLogListActivity.needsSetup( instance.getContext() )) {
	    super.setState(2);
	}
    }

}
