/*
 * Blocker summary task whose texts and state follow BlockCounter's SMS and call counts. refresh
 * sets state 2 whenever either count is above zero, and state 1 otherwise. getParam picks its
 * wording from the same counts. load opens the firewall log tabs on the SMS tab when SMS were
 * blocked, and on the call tab otherwise.
 */
package com.ixvatra.security.main;

import android.content.Context;
import android.content.Intent;

import com.drarivik.kinghelper.firewall.FirewallLogTabActivity;
import com.drarivik.kinghelper.firewall.core.BlockCounter;
import com.ikingsoftjp.mguardprooem1.R;

public final class BlockerModule extends MainTask {

    @Override
    public final String getParam(String key) {
	MainTaskManager instance = MainTaskManager.getInstance();
	if ("main".equals(key)) {
	     int smsBlocked = BlockCounter.getSmsCount();
	     // SMS take priority over calls: with 3 SMS and 5 calls, the SMS wording is used. The call
	     // wording appears only when no SMS were blocked and at least one call was. With both
	     // counts at zero, the SMS wording is returned as well.
	     if (smsBlocked > 0) {
		 return instance.getStringResource(R.string.main_module_blocker_main);
	     }else if ( BlockCounter.getCallCount() > 0 ){
		 return instance.getStringResource(R.string.main_module_blocker_main_call);
	     }
	     return instance.getStringResource(R.string.main_module_blocker_main);
	} else if ("process".equals(key)) {
	    return instance.getStringResource(R.string.main_module_blocker_process);
	} else if ("description".equals(key)) {
	    
	    int smsBlocked = BlockCounter.getSmsCount();
	    int phoneBlocked = BlockCounter.getCallCount();

	    String desc = null;
	    // There are four cases. Both counts positive fill a two-number format, for example 2 SMS
	    // and 4 calls. One positive count fills its own single-number format. Zero for both
	    // returns the plain description with no formatting.
	    if ( smsBlocked > 0 && phoneBlocked > 0){
		desc = String.format( instance.getStringResource(R.string.main_module_blocker_description_sms_call), smsBlocked ,phoneBlocked);
	    } else if ( smsBlocked > 0 ) {
		desc = String.format( instance.getStringResource(R.string.main_module_blocker_description_sms), smsBlocked);
	    } else if ( phoneBlocked > 0) {
		desc = String.format( instance.getStringResource(R.string.main_module_blocker_description_call), phoneBlocked);
	    }else {
		desc = instance.getStringResource(R.string.main_module_blocker_description);
	    }
	    
	    return desc;
		
	} else {
	    // Unlike most tasks here, keys other than main, process and description return null rather
	    // than a stored string.
	    return null;
	}
    }

    @Override
    public final int getType() {
	return MainTaskManager.TYPE_BLOCKER;
    }

    @Override
    public final void load(Context context) {
	int smsBlocked = BlockCounter.getSmsCount();
	// load does not change the state; the next refresh recomputes it from the counters.
	if (smsBlocked > 0) {
	    Intent intent = new Intent(context, FirewallLogTabActivity.class);
            intent.putExtra("FirewallLogTabActivity_current_tab", "FirewallLogTabActivity_current_tab_sms");
            context.startActivity(intent);
	} else {
	    Intent intent = new Intent(context, FirewallLogTabActivity.class);
            intent.putExtra("FirewallLogTabActivity_current_tab", "FirewallLogTabActivity_current_tab_call");
            context.startActivity(intent);
	}
    }

    @Override
    public final void refresh() {
	int smsBlocked = BlockCounter.getSmsCount();
	// Both positive-count branches give state 2, and every other case gives state 1, so each
	// refresh overwrites the previous state.
	if (smsBlocked > 0) {
	    super.setState(2);
	} else if ( BlockCounter.getCallCount() > 0 ){
	    super.setState(2);
	}else {
	    super.setState(1);
	}
    }

}
