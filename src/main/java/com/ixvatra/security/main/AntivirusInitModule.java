/*
 * Main-screen task that prompts antivirus setup. refresh sets state 2 while AppSettings reports
 * that setup is needed. load opens the malware screen and sets state 1. getParam supplies the
 * task's texts.
 */
package com.ixvatra.security.main;

import android.content.Context;
import android.content.Intent;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.AppSettings;
import com.ixvatra.security.malware.MalwareActivity;

public final class AntivirusInitModule extends MainTask {

    /**
     * The keys main, process and description map to fixed string resources. Any other key falls
     * back to the string the manager stores for this task type.
     */
    @Override
    public final String getParam(String key) {
	MainTaskManager instance = MainTaskManager.getInstance();

	if ("main".equals(key)) {
	    return instance.getStringResource(R.string.main_module_init_antivirus_main);
	} else if ("process".equals(key)) {
	    return instance.getStringResource(R.string.main_module_init_antivirus_process);
	} else if ("description".equals(key)) {
	    return instance.getStringResource(R.string.main_module_init_antivirus_description); 
	} else {
	    return instance.loadString( getType(), key);
	}
    }

    @Override
    public final int getType() {
	return MainTaskManager.TYPE_ANTIVIRUS_INIT;
    }

    @Override
    public final void load(Context context) {
	Intent intent = new Intent(context, MalwareActivity.class);
	context.startActivity(intent);
	setState(1);
    }
    
    @Override
    public final void refresh() {
	MainTaskManager instance = MainTaskManager.getInstance();
	AppSettings appSettings = AppSettings.getInstance( instance.getContext() );
	// The state is only ever raised to 2 here. Once setup is no longer needed, refresh leaves the
	// state exactly as it was.
	if ( appSettings.needsAntivirusSetup() ) {
	    super.setState(2);
	}
    }
}
