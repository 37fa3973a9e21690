/*
 * Names each kind of task that TaskBuilder.build() maps to a concrete Task class.
 */
package com.tellavex.funnysound.ringtone.task.core;

public enum TaskId {
    LOAD_REMOTE_CONFIG(0),
    INIT_PRIVATE_KEY(1),
    FETCH_ORIGIN_STORAGE(2),
    FETCH_DELTA_TIME(3),
    DOWNLOAD_RING(4),
    SET_RINGTONE(5),
    SEND_GET_NOTIFICATION(6);

    TaskId(int code) {
    }
}
