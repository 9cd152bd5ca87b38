package com.daltevex.mosecurity.listener;

import android.telephony.PhoneStateListener;

/**
 * Listener of the phone's call state; the licence screen only holds a field of this type.
 */
public class CallStateListener extends PhoneStateListener {
}
