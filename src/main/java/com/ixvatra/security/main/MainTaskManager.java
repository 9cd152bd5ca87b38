/*
 * Keeps the main screen's module list, loads it in the background and walks a cursor over it.
 * startLoading numbers each load session and runs TaskLoadAsyncTask, which builds a fresh list,
 * refreshes each module and, unless baseId has reached the session number, installs the list and
 * calls the listener. getCurrent and moveToNext move position toward the next selectable module,
 * falling back to TYPE_NORMAL. Per-module strings are kept in private SharedPreferences.
 */
package com.ixvatra.security.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvatra.security.MoSecurityApplication;

import java.util.ArrayList;
import java.util.List;

public final class MainTaskManager {
    private static final String PREFS_NAME = "com.ixvatra.security.main.main_manager";
    private static MainTaskManager instance;
    private static int sessionCounter;
    /**
     * Ends at 9 after the static block, one per module type, which is the size every task list and
     * loop here assumes.
     */
    public static int moduleCount;

    public static final int TYPE_ANTIVIRUS_INIT;
    public static final int TYPE_BLOCKER_INIT;
    public static final int TYPE_TRAFFIC_INIT;
    public static final int TYPE_ANTIVIRUS;
    public static final int TYPE_BLOCKER;
    public static final int TYPE_TRAFFIC;
    public static final int TYPE_SYSTEM_BOOST;
    public static final int TYPE_PROTECTION;
    public static final int TYPE_NORMAL;

    static {
        // The counter is bumped before the first type is assigned, so each later type takes the
        // counter and then increments it: TYPE_BLOCKER_INIT is 1, TYPE_TRAFFIC_INIT is 2, and so
        // on up to TYPE_NORMAL at 8, leaving moduleCount at 9.
        moduleCount = 0;
        moduleCount++;
        TYPE_ANTIVIRUS_INIT = 0;
        TYPE_BLOCKER_INIT = moduleCount++;
        TYPE_TRAFFIC_INIT = moduleCount++;
        TYPE_ANTIVIRUS = moduleCount++;
        TYPE_BLOCKER = moduleCount++;
        TYPE_TRAFFIC = moduleCount++;
        TYPE_SYSTEM_BOOST = moduleCount++;
        TYPE_PROTECTION = moduleCount++;
        TYPE_NORMAL = moduleCount++;

        sessionCounter=1;
    }

    /**
     * Null until the first load session finishes; each later accepted session replaces it.
     */
    List tasks;
    /**
     * Only the latest listener passed to startLoading is kept, and it receives every accepted
     * session.
     */
    TaskLoadCallback listener;

    @SuppressWarnings({"rawtypes", "unchecked"})
    static List createTaskList() {
        // Modules are added in the same order as the TYPE_ constants, so index 0 holds
        // AntivirusInitModule and index 8 holds NormalModule.
        List list = new ArrayList(moduleCount);

        list.add(new AntivirusInitModule());
        list.add(new BlockerInitModule());
        list.add(new TrafficInitModule());
        list.add(new AntivirusModule());
        list.add(new BlockerModule());
        list.add(new TrafficModule());
        list.add(new SystemBoostModule());
        list.add(new ProtectionModule());
        list.add(new NormalModule());
        return list;
    }

    public static synchronized MainTaskManager getInstance() {
        if (instance == null) {
            instance = new MainTaskManager(MoSecurityApplication.getAppContext());
        }
        return instance;
    }

    /**
     * @return number of selectable tasks, the last one excluded
     */
    private int countPending() {
        int pending = 0;
        if (tasks.size() > 0) {
            MainTask task;
            // Loops assume tasks holds at least moduleCount entries. A shorter list would throw.
            for (int i = 0; i < moduleCount; i++) {
                task = (MainTask)tasks.get(i);
                if (task.getType() != TYPE_NORMAL && task.getState() == MainTask.STATE_SELECTABLE)
                    pending++;
            }

        }
        return pending;
    }

    /**
     * Scans backward from the end, so the task it finds is the highest-index selectable module
     * other than TYPE_NORMAL, and it returns whether that is the given task. With no such task, or
     * an empty list, the answer is whether the given task is itself selectable.
     */
    public final boolean isFirstPending(MainTask task) {
        int i;
        if (!tasks.isEmpty()) {
            for (i = moduleCount - 1; i >= 0; i--) {
                MainTask candidate = (MainTask)tasks.get(i);
                if (candidate.getType() != TYPE_NORMAL && candidate.getState() == MainTask.STATE_SELECTABLE)
                    return candidate == task;
            }
        }
        return task.getState() == MainTask.STATE_SELECTABLE;
    }

    /**
     * True only when exactly one non-normal module is selectable and it is the current one;
     * getCurrent may advance position as a side effect.
     */
    public final boolean isOnlyCurrent(MainTask task) {
        int count;
        if (tasks.size() > 0) {
            count = 0;
            for (int i = 0; i < moduleCount; i++) {
                MainTask candidate = (MainTask)tasks.get(i);
                if (candidate.getType() != TYPE_NORMAL && candidate.getState() == MainTask.STATE_SELECTABLE)
                    count++;
            }
        } else {
            count = 0;
        }
        return count == 1 && task == getCurrent();
    }

    public final boolean hasPending() {
        if (tasks.size() > 0) {
            MainTask candidate;
            for (int j = 0; j < moduleCount; j++) {
                candidate = (MainTask)tasks.get(j);
                if (candidate.getType() != TYPE_NORMAL && candidate.getState() == MainTask.STATE_SELECTABLE)
                    return true;
            }
        }
        return false;
    }

    /**
     * Cursor into tasks for getCurrent and moveToNext, ranging from 0 up to TYPE_NORMAL.
     */
    private int position;

    /**
     * Reset the position
     */
    public final void resetPosition() {
        position = 0;
    }

    /**
     * @return Session ID
     */
    public final synchronized int startLoading(TaskLoadCallback taskloadcallback) {
        // A new call replaces the listener, so a session started earlier also reports to this
        // callback.
        listener = taskloadcallback;
        // Numbers start at 1 and only increase: the first call returns 1, the second returns 2.
        Integer integer = sessionCounter++;
        TaskLoadAsyncTask task = new TaskLoadAsyncTask(this);
        task.execute(new Integer[]{integer});
        return integer;
    }

    /**
     * Sessions numbered at or below baseId are dropped; for example, setBaseId(3) discards
     * sessions 1 to 3 that are still running.
     */
    int baseId;

    public final void setBaseId(int i) {
        baseId = i;
    }

    private Context context;

    private MainTaskManager(Context context) {
        baseId = 0;
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final MainTask getTask(int index) {
        // Returns null when no list has loaded yet or the index is outside 0..moduleCount-1.
        if (tasks != null && index >= 0 && index < moduleCount)
            return (MainTask)tasks.get(index);
        else
            return null;
    }

    public final MainTask getCurrent() {
        if (tasks != null) {
            // Moves the cursor forward to the first selectable task. If none is found, it stops at
            // TYPE_NORMAL (index 8).
            while (position < moduleCount) {
                MainTask task = (MainTask)tasks.get(position);
                if (task.getState() == MainTask.STATE_SELECTABLE) {
                    return task;
                }
                position++;
            }
            // Fall back to the last task
            position = TYPE_NORMAL;
            return (MainTask)tasks.get(position);
        }
        return null;
    }

    /**
     * Move to next selectable task
     */
    public final void moveToNext() {
        // Once the cursor is at TYPE_NORMAL it stays there until resetPosition().
        if (  position < TYPE_NORMAL ) { // Not last position
            position++;
            // Step to next until find it
            while (position < moduleCount) {
                MainTask task = (MainTask)tasks.get(position);
                if (task.getState() == MainTask.STATE_SELECTABLE) {
                    return;
                }
                position++;
            }
            // Fall back to the last task
            position = TYPE_NORMAL;
        }
    }

    public final void saveString(int id, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Keys are prefixed per module so that all modules share one preferences file; commit
        // writes synchronously.
        key = buildKey(id, key);
        editor.putString(key, value);
        editor.commit();
    }

    public final String getStringResource(int id) {
        return context.getString(id);
    }

    public final String loadString(int moduleId, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        key = buildKey(moduleId, key);
        // Returns null when nothing was saved under this module and key.
        return preferences.getString(key, null);
    }

    private static String buildKey(int moduleId, String key) {
        // The int sum is taken before string concatenation: moduleId 3 and key "main" give 30 + 95
        // = 125, so the key is "125main".
        return moduleId * 10 + 0x5f + key;
    }
}
