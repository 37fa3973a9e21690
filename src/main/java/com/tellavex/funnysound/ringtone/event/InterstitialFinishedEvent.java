/*
 * Event with no fields; posting it is the whole message.
 */
package com.tellavex.funnysound.ringtone.event;

public final class InterstitialFinishedEvent {
    public InterstitialFinishedEvent() {
    }
}
