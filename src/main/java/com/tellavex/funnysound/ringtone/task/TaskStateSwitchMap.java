/*
 * Maps each AsyncExecutor.Status constant, by ordinal, to a case number: RUNNING to 1, FINISHED to
 * 2, and every other status to 0, the array's default.
 */
package com.tellavex.funnysound.ringtone.task;

public final class TaskStateSwitchMap {
    public static final int[] $SwitchMap$com$techpro$funnysound$ringtone$task$AsyncExecutor$Status = new int[AsyncExecutor.Status.values().length];

    static {
        $SwitchMap$com$techpro$funnysound$ringtone$task$AsyncExecutor$Status[AsyncExecutor.Status.RUNNING.ordinal()] = 1;
        $SwitchMap$com$techpro$funnysound$ringtone$task$AsyncExecutor$Status[AsyncExecutor.Status.FINISHED.ordinal()] = 2;
    }
}
