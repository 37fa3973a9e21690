/*
 * Base class for background jobs: a subclass implements run(), and execute() either calls it on
 * the current thread and reports the result straight to the listener, or hands the task to a
 * ChainTask on the default executor, which reports later. Id, listener, notify flag, exec type and
 * arguments are set through chained setters, usually by TaskBuilder, before execute().
 */
package com.tellavex.funnysound.ringtone.task.core;

import com.tellavex.funnysound.ringtone.task.AsyncExecutor;
import com.tellavex.funnysound.ringtone.task.ChainTask;

import java.util.ArrayList;

public abstract class Task {
    private boolean notifyEnabled = true;
    private Task.ExecType execType = Task.ExecType.ASYNC;
    private TaskId taskId;
    private ResultListener listener;
    private ParameterBag data;
    /**
     * Holds the ChainTask of the latest ASYNC execute; each such call replaces it.
     */
    private ChainTask asyncRunner;

    public final ResultListener getListener() {
        return this.listener;
    }

    public final boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

    public final TaskId getTaskId() {
        return this.taskId;
    }

    public final TaskId getTaskIdValue() {
        return this.taskId;
    }

    protected final ParameterBag getData() {
        return this.data;
    }

    public final Task setNotifyEnabled(boolean enabled) {
        this.notifyEnabled = enabled;
        return this;
    }

    public final Task setTaskId(TaskId taskId) {
        this.taskId = taskId;
        return this;
    }

    public final Task setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    public abstract Object run();

    public final void onResult(Object result) {
    }

    public final Task setExecType(Task.ExecType type) {
        this.execType = type;
        return this;
    }

    /**
     * Example: a list of two arguments becomes parameters 0 and 1; any other object, null
     * included, becomes parameter 0. Each call discards earlier parameters.
     */
    public final Task setData(Object data) {
        ParameterBag bag = new ParameterBag();
        this.data = bag;
        // a list is spread into separate parameters
        if (data instanceof ArrayList) {
            for (Object item : (ArrayList<?>) data) {
                this.data.getParams().add(item);
            }
        } else {
            bag.getParams().add(data);
        }

        return this;
    }

    public final Object execute() {
        Object result;
        // Asynchronous runs return null at once; the result reaches the listener only through
        // ChainTask.onResult.
        switch (this.execType) {
            case ASYNC:
                ChainTask runner = new ChainTask();
                this.asyncRunner = runner;
                runner.executeOnExecutor(AsyncExecutor.Companion.getDefaultExecutor(), new Task[]{this});
                result = null;
                break;
            default:
                result = this.run();
                ResultListener resultListener = this.listener;
                // The listener is called only when set and notification is enabled, on the
                // caller's thread, after run() returns.
                if (resultListener != null && this.notifyEnabled) {
                    resultListener.onTaskResult(this.taskId, result);
                }
                break;
        }

        return result;
    }

    public enum ExecType {
        SYNC,
        ASYNC
    }
}
