/*
 * Maps Task.ExecType ordinals to case numbers, ASYNC to 1 and SYNC left at the default 0.
 */
package com.tellavex.funnysound.ringtone.task.core;

public final class ExecTypeSwitchMap {
    public static final int[] $SwitchMap$com$techpro$funnysound$ringtone$task$core$Task$ExecType = new int[Task.ExecType.values().length];

    static {
        $SwitchMap$com$techpro$funnysound$ringtone$task$core$Task$ExecType[Task.ExecType.ASYNC.ordinal()] = 1;
    }
}
