/*
 * Callback receiving a finished task's id and the object its run() returned.
 */
package com.tellavex.funnysound.ringtone.task.core;

public interface ResultListener {
    void onTaskResult(TaskId taskId, Object result);
}
