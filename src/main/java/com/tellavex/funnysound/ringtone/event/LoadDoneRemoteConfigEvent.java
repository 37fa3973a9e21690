/*
 * Stateless event class; subscribers react to its type alone.
 */
package com.tellavex.funnysound.ringtone.event;

public final class LoadDoneRemoteConfigEvent {
    public LoadDoneRemoteConfigEvent() {
    }
}
