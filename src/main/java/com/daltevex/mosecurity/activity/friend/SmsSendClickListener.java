package com.daltevex.mosecurity.activity.friend;

import android.view.View;
import android.widget.TextView;

import com.ikingsoftjp.mguardprooem1.R;

/**
 * Sends the typed text as an SMS, then clears the input.
 */
final class SmsSendClickListener implements View.OnClickListener {
     
    private final PeopleSmsLogActivity activity;
    
    SmsSendClickListener(PeopleSmsLogActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        TextView body = (TextView) activity.findViewById(R.id.sms_body_value);
        CharSequence text = body.getText();
        // A null text means there is nothing to send.
        if (text == null) return;
        
        String target = null;
        String content = text.toString();
        // reply to the latest recent number only while its last message is under three hours old
        if (PeopleSmsLogActivity.recentEntries == null || PeopleSmsLogActivity.recentEntries.length == 0 || 
                System.currentTimeMillis() - PeopleSmsLogActivity.recentEntries[PeopleSmsLogActivity.recentEntries.length - 1].getTimestamp() 
                >= 10800000L) {
            // 10800000 ms is 3 hours, so a last message exactly 3 hours old already falls back to
            // the current contact's address.
            target = PeopleSmsLogActivity.currentContact.getAddress();
        } else {
            target = PeopleSmsLogActivity.recentEntries[PeopleSmsLogActivity.recentEntries.length - 1].getNumber();
        }
        activity.smsManager.sendSms(target, content);
        // The field is cleared only after the send call returns.
        body.setText(null);
        if (!activity.needsReload) {
            // The filter is cleared and the title updated only when no reload is pending.
            activity.clearFilter();
            activity.updateTitle();
        }
        return;
    }
    
}
