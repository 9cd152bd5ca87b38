/*
 * Abstract base for the modules that MainTaskManager lists: subclasses supply refresh, load, a
 * type and keyed parameters, and they set a state that the manager reads when it chooses the
 * current task.
 */
package com.ixvatra.security.main;

import android.content.Context;

public abstract class MainTask {

    public abstract void refresh();

    public abstract void load(Context context);

    /**
     * Starts at STATE_IDLE; the manager treats a task as pending only in STATE_SELECTABLE.
     */
    private int state = STATE_IDLE;

    public static final int STATE_IDLE                       = 0x0;
    public static final int STATE_ACTIVE                     = 0x1;
    public static final int STATE_SELECTABLE                 = 0x2;

    public int getState() {
        return state;
    }

    /**
     * Change state
     */
    protected final void setState(int state) {
        this.state = state;
    }

    /**
     * Keys that getParam implementations answer to.
     */
    public static final String KEY_MAIN        = "main";
    public static final String KEY_PROCESS     = "process";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_PARAM1      = "param1";
    public static final String KEY_PARAM2      = "param2";
    public static final String KEY_PARAM3      = "param3";

    /**
     * Return a described parameter
     */
    public abstract String getParam(String key);

    /**
     * Return a Module type
     */
    public abstract int getType();
}
