/*
 * Field-less event class; only its type carries meaning for subscribers.
 */
package com.tellavex.funnysound.ringtone.event;

public final class CloseActivityEvent {
    public CloseActivityEvent() {
    }
}
