/*
 * Field-less event; receiving its type is the entire signal.
 */
package com.tellavex.funnysound.ringtone.event;

public final class ReloadMoreAppEvent {
    public ReloadMoreAppEvent() {
    }
}
