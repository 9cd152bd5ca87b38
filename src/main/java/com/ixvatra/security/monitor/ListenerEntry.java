/*
 * Pairs a registered listener with its priority; EventDispatcher stores these in per-type lists
 * ordered by that priority.
 */
package com.ixvatra.security.monitor;

final class ListenerEntry
{
  public int priority;
  public EventListener listener;

  public ListenerEntry(EventListener listener, int priority)
  {
    this.priority = priority;
    this.listener = listener;
  }
}
