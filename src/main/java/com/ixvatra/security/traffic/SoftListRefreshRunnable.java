/*
 * Wraps a call to the activity's refresh in a Runnable so the call can be posted or run later.
 */
package com.ixvatra.security.traffic;

final class SoftListRefreshRunnable implements Runnable {
   final TrafficSoftListActivity2 activity;

   SoftListRefreshRunnable(TrafficSoftListActivity2 activity) {
      this.activity = activity;
   }

   public final void run() {
      this.activity.refresh();
   }
}
