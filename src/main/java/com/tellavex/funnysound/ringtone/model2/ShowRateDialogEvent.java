/*
 * Field-less event; its type alone is the message to subscribers.
 */
package com.tellavex.funnysound.ringtone.model2;

public final class ShowRateDialogEvent {
    public ShowRateDialogEvent() {
    }
}
