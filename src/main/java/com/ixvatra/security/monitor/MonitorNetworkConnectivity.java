/*
 * Turns the system's connectivity-change, screen-on and screen-off broadcasts into EventDispatcher
 * events of the matching type, passing the Context as data and the Intent as ret. The static
 * register method creates a receiver and registers it for exactly those three actions. Each
 * dispatch result is ignored.
 */
package com.ixvatra.security.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class MonitorNetworkConnectivity extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();

    EventDispatcher dispatcher = EventDispatcher.getInstance();
    // compareTo returning 0 means the action string equals the constant exactly.
    if( action.compareTo(ConnectivityManager.CONNECTIVITY_ACTION) == 0 )
    {
      dispatcher.dispatch(EventDispatcher.TYPE_CONNECTIVITY, context, intent);
    }
    else if( action.compareTo(Intent.ACTION_SCREEN_ON) == 0)
    {
      dispatcher.dispatch(EventDispatcher.TYPE_SCREEN_ON, context, intent);
    }
    else if( action.compareTo(Intent.ACTION_SCREEN_OFF) == 0)
    {
      dispatcher.dispatch(EventDispatcher.TYPE_SCREEN_OFF, context, intent);
    }
  }

  public static void register(Context context)
  {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    intentFilter.addAction(Intent.ACTION_SCREEN_ON);
    intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
    // Every call registers a new receiver instance, so calling it twice makes each broadcast
    // dispatch twice.
    context.registerReceiver(new MonitorNetworkConnectivity(), intentFilter);
  }
}
