package com.drarivik.kinghelper.firewall.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

/**
 * Holds one received SMS broadcast's context, intent, decoded messages, sender address and body.
 * It also carries aborted and handled flags, and it is tied to the receiver that created it.
 */
public final class SmsInterceptContext {
   	public Context context;
   	public SmsMessage[] messages;
   	public Intent intent;
   	public String address;
   	public String body;
	public boolean aborted;
	public BroadcastReceiver broadcastReceiver;
	public boolean handled;
	final SmsFirewallBroadcastReceiver firewallReceiver;
	
	public SmsInterceptContext(final SmsFirewallBroadcastReceiver firewallReceiver){
		this.firewallReceiver = firewallReceiver;
		// The handled flag starts false; aborted is left at its default of false.
		this.handled = false;
	}
}
