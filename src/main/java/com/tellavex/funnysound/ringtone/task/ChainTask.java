/*
 * Runs one Task through AsyncExecutor: doInBackground stores the first task passed and returns its
 * run() result, and onResult later hands that result to the task and, when the task has a listener
 * and notification enabled, to the listener along with the task's id.
 */
package com.tellavex.funnysound.ringtone.task;

import com.tellavex.funnysound.ringtone.task.core.ResultListener;
import com.tellavex.funnysound.ringtone.task.core.Task;

public final class ChainTask extends AsyncExecutor<Task, Object, Object> {
    private Task task;

    @Override
    protected void onResult(Object result) {
        Task current = this.task;
        if (current != null) {
            current.onResult(result);
        }

        Task withListener = this.task;
        if ((withListener != null ? withListener.getListener() : null) != null && withListener.isNotifyEnabled()) {
            Task owner = this.task;
            if (owner != null) {
                ResultListener listener = owner.getListener();
                if (listener != null) {
                    listener.onTaskResult(owner.getTaskIdValue(), result);
                }
            }
        }
    }

    @Override
    protected Object doInBackground(Task... tasks) {
        if (tasks.length == 0) {
            return null;
        } else {
            Task first = tasks[0];
            // Stored so onResult, which receives only the result, can reach the task and its
            // listener; any tasks after the first are ignored.
            this.task = first;
            return first.run();
        }
    }
}
