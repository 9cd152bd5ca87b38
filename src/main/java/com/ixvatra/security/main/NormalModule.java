/*
 * Default task whose refresh always sets state 2 and whose load does nothing. Its main text
 * switches to a different resource when MainTaskManager.hasPending is true. Other keys use the
 * manager's stored strings.
 */
package com.ixvatra.security.main;

import android.content.Context;

import com.ikingsoftjp.mguardprooem1.R;

public final class NormalModule extends MainTask {

    @Override
    public final String getParam(String key) {
	MainTaskManager instance = MainTaskManager.getInstance();
	if ("main".equals(key)) {
	    if (instance.hasPending()) {
		return instance.getStringResource(R.string.main_module_normal_main_weekness);
	    } else {
		return instance.getStringResource(R.string.main_module_normal_main); 
	    }
	} else {
	    return instance.loadString( getType() , key);
	}
    }

    @Override
    public final int getType() {
	return MainTaskManager.TYPE_NORMAL;
    }

    @Override
    public final void load(Context context) {}
    
    @Override
    public final void refresh() {
	super.setState(2);
    }

}
