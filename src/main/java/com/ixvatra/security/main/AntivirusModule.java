/*
 * Antivirus task driven by a string the manager stores under this task type. refresh raises it to
 * state 2 when the stored param1 value is exactly "true". load opens the malware screen and sets
 * state 1.
 */
package com.ixvatra.security.main;

import android.content.Context;
import android.content.Intent;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.malware.MalwareActivity;

public final class AntivirusModule extends MainTask {

    @Override
    public final String getParam(String key) {
	MainTaskManager instance = MainTaskManager.getInstance();
	if ("main".equals(key)) {
	    return instance.getStringResource(R.string.main_module_antivirus_main);
	} else if ("process".equals(key)) {
	    return instance.getStringResource(R.string.main_module_antivirus_process);
	} else if ("description".equals(key)) {
	    return instance.getStringResource(R.string.main_module_antivirus_description);
	} else {
	    return instance.loadString( getType() , key);
	}
    }

    @Override
    public final int getType() {
	return MainTaskManager.TYPE_ANTIVIRUS;
    }

    @Override
    public final void load(Context context) {
	Intent intent = new Intent(context, MalwareActivity.class);
	context.startActivity(intent);
	setState(1);
    }

    @Override
    public final void refresh() {
	String str = MainTaskManager.getInstance().loadString( getType(),
		"param1");
	// The null check comes first, so a missing stored value leaves the state untouched instead of
	// throwing.
	if (str != null && str.equals("true")) {
	    setState(2);
	}
    }
}
