/*
 * Callback that EventDispatcher invokes; onEvent returns a RESULT_ constant controlling
 * propagation.
 */
package com.ixvatra.security.monitor;

public abstract interface EventListener
{
  public abstract int onEvent(int type, Object data, Object ret);
}
