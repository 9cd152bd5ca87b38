/*
 * Runs one load session for MainTaskManager: it refreshes a fresh task list off the main thread,
 * then on the main thread installs it and notifies the listener, unless baseId has reached the
 * session number.
 */
package com.ixvatra.security.main;

import android.os.AsyncTask;

final class TaskLoadAsyncTask extends AsyncTask {
    final MainTaskManager manager;

    TaskLoadAsyncTask(MainTaskManager mainTaskManager) {
        this(mainTaskManager, (byte) 0);
    }

    private TaskLoadAsyncTask(MainTaskManager mainTaskManager, byte b) {
        this.manager = mainTaskManager;
    }

    private TaskLoadResult doInBackground(Integer... params) {
        TaskLoadResult result = new TaskLoadResult(params[0]);
        for (int i = 0; i < MainTaskManager.moduleCount; i++) {
            // baseId is read again before each module, so raising it stops a running session
            // early; onPostExecute then drops the partial result.
            if (result.id <= manager.baseId) {
                return result;
            }
            MainTask task = (MainTask)result.tasks.get(i);
            task.refresh();
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] aobj) {
        return doInBackground((Integer[])aobj);
    }

    private void onPostExecute(TaskLoadResult taskloadresult) {
        if (taskloadresult.id > manager.baseId) {
            manager.tasks = taskloadresult.tasks;
            manager.listener.onTasksLoaded(taskloadresult.id);
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        onPostExecute((TaskLoadResult)obj);
    }
}
