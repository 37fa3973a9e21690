/*
 * Maps each TaskId constant, by ordinal, to a case number from 1 to 7 in the order
 * INIT_PRIVATE_KEY, LOAD_REMOTE_CONFIG, FETCH_ORIGIN_STORAGE, FETCH_DELTA_TIME, SET_RINGTONE,
 * DOWNLOAD_RING, SEND_GET_NOTIFICATION.
 */
package com.tellavex.funnysound.ringtone.task.core;

public final class TaskIdSwitchMap {
    /**
     * Sized from TaskId.values(), so every ordinal has a slot; a constant not assigned in the
     * static block keeps 0.
     */
    public static final int[] $SwitchMap$com$techpro$funnysound$ringtone$task$core$TaskId = new int[TaskId.values().length];

    static {
        $SwitchMap$com$techpro$funnysound$ringtone$task$core$TaskId[TaskId.INIT_PRIVATE_KEY.ordinal()] = 1;
        $SwitchMap$com$techpro$funnysound$ringtone$task$core$TaskId[TaskId.LOAD_REMOTE_CONFIG.ordinal()] = 2;
        $SwitchMap$com$techpro$funnysound$ringtone$task$core$TaskId[TaskId.FETCH_ORIGIN_STORAGE.ordinal()] = 3;
        $SwitchMap$com$techpro$funnysound$ringtone$task$core$TaskId[TaskId.FETCH_DELTA_TIME.ordinal()] = 4;
        $SwitchMap$com$techpro$funnysound$ringtone$task$core$TaskId[TaskId.SET_RINGTONE.ordinal()] = 5;
        $SwitchMap$com$techpro$funnysound$ringtone$task$core$TaskId[TaskId.DOWNLOAD_RING.ordinal()] = 6;
        $SwitchMap$com$techpro$funnysound$ringtone$task$core$TaskId[TaskId.SEND_GET_NOTIFICATION.ordinal()] = 7;
    }
}
