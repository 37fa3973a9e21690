/*
 * Runs the storage-sync task through a process-wide instance and tracks its progress. start()
 * moves the state from START to RUNNING, builds a FETCH_ORIGIN_STORAGE task with the repository
 * and scheduler as arguments and this object as listener, and runs it synchronously; onTaskResult
 * then marks DONE. Callers reach the shared object through Companion.getInstance(), and reset()
 * returns to START so a later start() syncs again.
 */
package com.tellavex.funnysound.ringtone.task;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.task.core.ResultListener;
import com.tellavex.funnysound.ringtone.task.core.Task;
import com.tellavex.funnysound.ringtone.task.core.TaskBuilder;
import com.tellavex.funnysound.ringtone.task.core.TaskId;
import com.tellavex.funnysound.ringtone.taskmng.task.common.StorageSyncTask;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RingtoneSyncManager implements ResultListener {
    public static final RingtoneSyncManager.Companion Companion = new RingtoneSyncManager.Companion(null);
    private static RingtoneSyncManager instance;
    /**
     * Set only by the constructor, start, onTaskResult and reset.
     */
    private RingtoneSyncManager.SyncState state;
    private StorageSyncTask currentTask;

    public RingtoneSyncManager() {
        this.state = RingtoneSyncManager.SyncState.START;
    }

    @Override
    public void onTaskResult(TaskId taskId, Object result) {
        this.state = RingtoneSyncManager.SyncState.DONE;
    }

    public final void reset() {
        this.state = RingtoneSyncManager.SyncState.START;
    }

    public final void start(RingtoneRepository dataManager, SchedulerProvider schedulerProvider, boolean force) {
        // Without force, a call while RUNNING is ignored and a call after DONE cancels the
        // previous task's scheduled fetch instead of syncing again; with force the sync restarts
        // from any state.
        if (!force) {
            RingtoneSyncManager.SyncState current = this.state;
            if (current != RingtoneSyncManager.SyncState.START) {
                if (current == RingtoneSyncManager.SyncState.DONE) {
                    this.cancel();
                }
                return;
            }
        }

        this.state = RingtoneSyncManager.SyncState.RUNNING;
        TaskBuilder builder = new TaskBuilder(TaskId.FETCH_ORIGIN_STORAGE);
        builder.addArg(dataManager);
        builder.addArg(schedulerProvider);
        builder.setListener(this);
        // The cast holds because build() creates a StorageSyncTask for FETCH_ORIGIN_STORAGE.
        StorageSyncTask syncTask = (StorageSyncTask) builder.build();
        this.currentTask = syncTask;
        // SYNC makes execute() call run() on this thread and then onTaskResult, so when run()
        // returns normally the state is DONE by the time start returns.
        syncTask.setExecType(Task.ExecType.SYNC);
        syncTask.execute();
    }

    public final void cancel() {
        StorageSyncTask task = this.currentTask;
        if (task != null) {
            task.cancelScheduledFetch();
        }
    }

    public static final RingtoneSyncManager getInstance() {
        return instance;
    }

    public static final void setInstance(RingtoneSyncManager manager) {
        instance = manager;
    }

    public static final class Companion {
        /**
         * Creates the shared manager on first call and returns the same one afterwards, unless
         * setInstance replaced it.
         */
        public static RingtoneSyncManager getInstance() {
            if (RingtoneSyncManager.getInstance() == null) {
                RingtoneSyncManager.setInstance(new RingtoneSyncManager());
            }

            return RingtoneSyncManager.getInstance();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public enum SyncState {
        START,
        RUNNING,
        FAIL,
        DONE
    }
}
