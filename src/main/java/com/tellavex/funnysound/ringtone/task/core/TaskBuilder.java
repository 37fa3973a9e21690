/*
 * Assembles a Task from an id: the constructor fixes the id with notify on and ASYNC as defaults,
 * setters adjust listener, notify flag, exec type and arguments, and build() picks the concrete
 * Task class for the id and copies the settings into it. Arguments are collected in order and
 * passed as one list, so the built task reads them as separate parameters by position.
 */
package com.tellavex.funnysound.ringtone.task.core;

import com.tellavex.funnysound.ringtone.ringset.RingtoneDownloader;
import com.tellavex.funnysound.ringtone.ringset.RingtoneSetter;
import com.tellavex.funnysound.ringtone.taskmng.task.common.CountryTimeTask;
import com.tellavex.funnysound.ringtone.taskmng.task.common.ConfigInitTask;
import com.tellavex.funnysound.ringtone.taskmng.task.common.FetchNotificationTask;
import com.tellavex.funnysound.ringtone.taskmng.task.common.RemoteConfigTask;
import com.tellavex.funnysound.ringtone.taskmng.task.common.StorageSyncTask;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;

public final class TaskBuilder {
    private boolean notifyEnabled;
    private ResultListener listener;
    private final TaskId taskId;
    private final ArrayList<Object> args;
    private Task.ExecType execType;

    public final Task build() {
        Task task;
        // Each TaskId constant has its own case; a constant added to TaskId without a case here
        // makes build() throw NoWhenBranchMatchedException.
        switch (this.taskId) {
            case INIT_PRIVATE_KEY:
                task = new ConfigInitTask();
                break;
            case LOAD_REMOTE_CONFIG:
                task = new RemoteConfigTask();
                break;
            case FETCH_ORIGIN_STORAGE:
                task = new StorageSyncTask();
                break;
            case FETCH_DELTA_TIME:
                task = new CountryTimeTask();
                break;
            case SET_RINGTONE:
                task = new RingtoneSetter();
                break;
            case DOWNLOAD_RING:
                task = new RingtoneDownloader();
                break;
            case SEND_GET_NOTIFICATION:
                task = new FetchNotificationTask();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        task.setTaskId(this.taskId);
        task.setExecType(this.execType);
        task.setNotifyEnabled(this.notifyEnabled);
        task.setListener(this.listener);
        // Passing the list spreads its items into parameters 0, 1 and so on; with no arguments
        // added the task gets an empty parameter list.
        task.setData(this.args);
        return task;
    }

    public final TaskBuilder setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    public final TaskBuilder setNotifyEnabled(boolean enabled) {
        this.notifyEnabled = enabled;
        return this;
    }

    public final TaskBuilder addArg(Object data) {
        // Null arguments are dropped, which shifts later ones down a position: adding null then x
        // puts x at parameter 0.
        if (data != null) {
            this.args.add(data);
        }

        return this;
    }

    public final TaskBuilder setExecType(Task.ExecType type) {
        this.execType = type;
        return this;
    }

    public TaskBuilder(TaskId taskId) {
        this.taskId = taskId;
        this.notifyEnabled = true;
        this.execType = Task.ExecType.ASYNC;
        this.args = new ArrayList<>();
    }
}
