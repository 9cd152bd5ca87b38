/*
 * Task prompting traffic setup. refresh sets state 2 while no monthly limit is stored in the
 * default preferences. load opens the traffic tabs with extra_to_main set to true and sets state
 * 1. Texts come from fixed resources or from the manager's stored strings.
 */
package com.ixvatra.security.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ikingsoftjp.mguardprooem1.R;
import com.ixvatra.security.AppSettings;
import com.ixvatra.security.traffic.TrafficTabActivity;

public final class TrafficInitModule extends MainTask {

    @Override
    public final String getParam(String key) {
	MainTaskManager instance = MainTaskManager.getInstance();
	if ("main".equals(key)) {
	    return instance.getStringResource(R.string.main_module_init_traffic_main);
	} else if ("process".equals(key)) {
	    return instance.getStringResource(R.string.main_module_init_traffic_process);
	} else if ("description".equals(key)) {
	    return instance.getStringResource(R.string.main_module_init_traffic_description);
	} else {
	    return instance.loadString(getType(), key);
	}
    }

    @Override
    public final int getType() {
	return MainTaskManager.TYPE_TRAFFIC_INIT;
    }

    @Override
    public final void load(Context context) {
	AppSettings.getInstance( context );	
	Intent intent = new Intent(context, TrafficTabActivity.class);		
	intent.putExtra("extra_to_main", true);
	context.startActivity(intent);
	setState(1);
    }

    @Override
    public final void refresh() {
	MainTaskManager instance = MainTaskManager.getInstance();
	Context context = instance.getContext();
	
	SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);		
	// A stored -1 and a missing key both count as not set up, because -1 is the default passed to
	// getLong. Any other value, 0 included, counts as initialized.
	boolean initialized =  -1L != sharedPreferences.getLong(context.getString(R.string.kn_traffis_monthly_limit_value_key),-1L);
	
	// The state is only raised to 2 while setup is missing; once the limit is set, refresh leaves
	// the state unchanged.
	if (!initialized) {
	    super.setState(2);
	}	
    }

}
