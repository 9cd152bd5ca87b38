package com.drarivik.kinghelper.firewall.core;

final class FirewallStateTask implements Runnable {
    final FirewallTelephonyListener listener;
	
	FirewallStateTask(final FirewallTelephonyListener listener){
		this.listener = listener;
	}
	
	/**
	 * Each run passes state code 2 to the listener's controller through notifyState.
	 */
	public final void run(){
		listener.controller.notifyState(2);
	}
}
