/*
 * Keyboard action handler for the license field. It submits the license on the IME Done action or
 * on an Enter key press.
 */
package com.ixvatra.security.main;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class LicEditorActionListener implements TextView.OnEditorActionListener {
    
    private final LicStatusActivity activity;

    LicEditorActionListener(LicStatusActivity a){
	activity = a;
    }
    
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	if( actionId == EditorInfo.IME_ACTION_DONE || 
		(event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
    	    activity.submitLicense();
        }
	// It returns false in every case, so the event is never reported as consumed.
	return false;
    }

}
