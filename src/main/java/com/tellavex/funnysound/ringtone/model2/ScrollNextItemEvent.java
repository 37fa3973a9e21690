/*
 * Event that carries one position, set at construction and without a setter.
 */
package com.tellavex.funnysound.ringtone.model2;

public final class ScrollNextItemEvent {
    private int position;

    public ScrollNextItemEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }
}
