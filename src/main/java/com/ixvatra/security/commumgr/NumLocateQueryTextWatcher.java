package com.ixvatra.security.commumgr;

import android.text.Editable;
import android.text.TextWatcher;

import com.daltevex.mosecurity.model.PhoneNumber;

/**
 * Shows the location for the typed phone number as the user edits it, and the default location
 * text for short input.
 */
final class NumLocateQueryTextWatcher implements TextWatcher {

	final 
	NumLocateQueryActivity activity;
	
	NumLocateQueryTextWatcher( final NumLocateQueryActivity ctx ) {
		this.activity = ctx;
	}
	
	@Override
	public void onTextChanged( CharSequence s, int start, int before,
			int count) {
	}
	
	@Override
	public void beforeTextChanged( CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void afterTextChanged( Editable text ) {
	    // Reads the text from the activity's input field rather than from the Editable passed in.
	    String input = activity.numberInput.getText().toString();
	    
        // Input of fewer than five characters (empty or "1234") shows the default location. Five
        // or more characters ("12345") are looked up through PhoneNumber.getLocation.
        switch ( input.length() ) {
	        case 0:
	        	activity.locationView.setText( activity.defaultLocation );  
	            break;  
	        case 1:  
	        case 2:  
	        case 3:  
	        case 4:  
	        	activity.locationView.setText( activity.defaultLocation );
	            break;  
	        default:  
	        	activity.locationView.setText( new PhoneNumber(input).getLocation() );
	            break;  
	    }  
	}
}
