package com.daltevex.mosecurity.activity.friend;

import android.widget.TextView;

/**
 * Caches the four text views of one SMS list row.
 */
final class SmsItemHolder {
    
    TextView firstLine;
    TextView secondLine;
    TextView timeView;
    TextView countView;
    
}
