/*
 * Scroller that ignores any duration passed to startScroll and uses its own settable duration,
 * which defaults to 1000 ms.
 */
package com.tellavex.funnysound.ringtone.ui.custom;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {
    private int duration;

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The duration argument is discarded in favour of the field, so callers cannot override it per
     * scroll.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        // Default of 1000 ms holds until setDuration is called.
        this.duration = 1000;
    }
}
