/*
 * Callback for RepeatingTask ticks: returning true from onTick schedules the next tick, and false
 * stops the chain.
 */
package com.ixvatra.security.traffic;

public interface TickCallback {
    boolean onTick(int token);
}
