/*
 * Pairs a session number with its own freshly created module list.
 */
package com.ixvatra.security.main;

import java.util.List;

final class TaskLoadResult {
    int id;
    List tasks;

    public TaskLoadResult(int id) {
        this.id = id;
        this.tasks = MainTaskManager.createTaskList();
    }
}
