package com.daltevex.mosecurity.activity.friend;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the list filter and the send button in step with the input field.
 */
final class SmsInputWatcher implements TextWatcher {
        
        private final PeopleSmsLogActivity activity;
        private final EditText inputField;
        
        SmsInputWatcher(PeopleSmsLogActivity activity, EditText input) {
            this.activity = activity;
            this.inputField = input;
        }
        
        @Override
        public final void afterTextChanged(Editable s) {
            // Every edit re-applies the filter with the full current text, not just the changed
            // part.
            activity.smsFilter.setKeyword(inputField.getText().toString());
            activity.smsManager.applyFilter(activity.smsFilter);
        }
        
        @Override
        public final void beforeTextChanged(
            CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public final void onTextChanged(
            CharSequence s, int start, int before, int count) {
            // An empty field disables sending; one or more characters enable it.
            activity.sendButton.setEnabled(s.length() != 0 ? true : false);
        }
        
    }
