/*
 * Event that carries one list position, set at construction and read through getPosition.
 */
package com.tellavex.funnysound.ringtone.model2;

public final class PlayNextFavoriteEvent {
    private int position;

    public PlayNextFavoriteEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }
}
