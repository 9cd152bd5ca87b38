/*
 * Told on the main thread which session's task list has just been installed.
 */
package com.ixvatra.security.main;

public interface TaskLoadCallback {
    void onTasksLoaded(int sessionId);
}
