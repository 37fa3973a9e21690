/*
 * Event class without state; its type alone tells subscribers something happened.
 */
package com.tellavex.funnysound.ringtone.event;

public final class CommonInfoLoadedEvent {
    public CommonInfoLoadedEvent() {
    }
}
