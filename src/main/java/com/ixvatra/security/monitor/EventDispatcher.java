/*
 * Holds one shared dispatcher with a listener list for each event type from 0 up to typeCount,
 * each list kept in descending priority. register and unregister edit a type's list under that
 * list's own lock, so different types never block each other. dispatch walks the list from its
 * back toward the front and hands each listener the type and two payload objects until one returns
 * RESULT_STOP.
 */
package com.ixvatra.security.monitor;

import java.util.ArrayList;

public final class EventDispatcher
{
  public static final int PRIORITY_LOWEST = 0;
  public static final int PRIORITY_LOW = 1073741823;
  public static final int PRIORITY_NORMAL = 1342177279;
  public static final int PRIORITY_HIGH = 1610612735;
  public static final int PRIORITY_HIGHEST = 2147483647;
  public static final int MIN_LEVEL = 0;
  public static final int LEVEL_ONE = 1;
  public static final int MID_LOW_LEVEL = 1073741823;
  public static final int MID_HIGH_LEVEL = 1342177279;
  public static final int MAX_LEVEL = 2147483647;
  public static final int NO_LEVEL = -1;
  public static final int RESULT_CONTINUE = 0;
  public static final int RESULT_DEFER = 1;
  public static final int RESULT_STOP = 2;
  private static EventDispatcher instance = null;
  /**
   * Incremented once by each TYPE_ initializer during class initialization, so the six types get 0
   * through 5 and typeCount ends at 6; the range checks and the constructor read it.
   */
  public static int typeCount = 0;
  public static final int TYPE_CONNECTIVITY = typeCount++;
  public static final int TYPE_SCREEN_ON = typeCount++;
  public static final int TYPE_SCREEN_OFF = typeCount++;
  public static final int TYPE_DOWNLOAD_PROGRESS = typeCount++;
  public static final int TYPE_FIFTH = typeCount++;
  public static final int TYPE_SIXTH = typeCount++;
  private ArrayList listeners;

  /**
   * Lazily creates the single instance; synchronized so two first calls cannot each build one.
   */
  public static synchronized EventDispatcher getInstance() {
    if (instance == null) {
      instance = new EventDispatcher();
    }
    return instance;
  }

  //Return true if registered successfully
  public final boolean register(int type, EventListener listener, int priority) {
    if (type < 0 || type >= typeCount) {
      return false;
    }

    ArrayList l = (ArrayList)listeners.get(type);

    synchronized (l) {
      return insertListener(l, listener, priority);
    }
  }

  private int getListenerCount(int type) {
    int count = 0;
    if (type >= 0 && type < typeCount) {
      ArrayList l = (ArrayList)listeners.get(type);

      synchronized (l) {
        count = l.size();
      }
    }
    return count;
  }

  private boolean clearListeners(int type) {
    if (type >= 0 && type < typeCount) {
      ArrayList l = (ArrayList)listeners.get(type);

      synchronized (l) {
        l.clear();
      }

      return true;
    }
    return false;
  }

  public final boolean unregister(int type, EventListener listener) {
    if (type < 0 || type >= typeCount) {
      return false;
    }

    ArrayList l = (ArrayList)listeners.get(type);

    synchronized (l) {
      return removeListener(l, listener);
    }
  }

  public final int dispatch(int type, Object data, Object ret) {
    if (type < 0 || type >= typeCount) {
      return RESULT_CONTINUE;
    }

    ArrayList l = (ArrayList)listeners.get(type);

    synchronized (l) {
      if (!l.isEmpty()) {
        // Starts at the back, and insertListener keeps higher priorities near the front, so
        // lower-priority listeners run first. Only RESULT_STOP ends the loop early; RESULT_DEFER
        // continues, and the value returned is the last listener's answer.
        int i = l.size() - 1;
        int result = RESULT_CONTINUE;

        while ((result != RESULT_STOP) && (i >= 0)) {
          result = ((ListenerEntry)l.get(i)).listener.onEvent(type, data, ret);
          i--;
        }

        return result;
      }
    }

    return RESULT_CONTINUE;
  }

  /**
   * Keeps the list sorted by descending priority and refuses a listener already present.
   */
  private static boolean insertListener(ArrayList list, EventListener listener, int priority)
  {
    // Insert at the number of entries whose priority is above the new one
    int index = list.size();

    for (int i = list.size() - 1; i >= 0; i--) {
      ListenerEntry en = (ListenerEntry)list.get(i);
      // The duplicate check compares by identity, so one listener object appears at most once per
      // type.
      if (en.listener == listener) {
        return false;
      }

      // Counting entries at or below the new priority leaves index equal to the number strictly
      // above it. For example, inserting 20 into [30, 20, 10] gives index 1, placing the newcomer
      // ahead of the existing 20.
      if (priority >= en.priority) {
        index--;
      }
    }
    list.add(index, new ListenerEntry(listener, priority));
    return true;
  }

  private static boolean removeListener(ArrayList list, EventListener listener) {
    for (int i = 0; i < list.size(); i++) {
      if (((ListenerEntry)list.get(i)).listener == listener) {
        list.remove(i);

        return true;
      }
    }

    return false;
  }

  private EventDispatcher() {
    this.listeners = new ArrayList(typeCount);

    // One empty list per type, so get(type) never yields null for an in-range type.
    for (int i = 0; i < typeCount; i++)
      this.listeners.add(new ArrayList());
  }
}
