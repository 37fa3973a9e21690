/*
 * Event that says whether the app-open ad is now showing (true) or has been dismissed (false).
 */
package com.tellavex.funnysound.ringtone.model2;

public final class AppOpenAdShownEvent {
    private boolean shown;

    public AppOpenAdShownEvent(boolean shown) {
        this.shown = shown;
    }

    public final boolean getShown() {
        return shown;
    }
}
