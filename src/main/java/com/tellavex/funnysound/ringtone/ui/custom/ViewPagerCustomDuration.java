/*
 * ViewPager whose page-change animation length can be set. The constructor uses reflection to
 * replace the pager's private scroller with a DurationScroller that uses a decelerating
 * interpolator. setScrollDuration then forwards the chosen duration to that scroller.
 */
package com.tellavex.funnysound.ringtone.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.Objects;

public final class ViewPagerCustomDuration extends ViewPager {

    private DurationScroller scroller;

    // Swaps the pager's own scroller for one whose duration can be set
    private void replaceScroller() {
        Field scrollerField;

        try {
            // Depends on ViewPager keeping a private field with this exact name; if it is absent
            // the lookup throws and the catch below runs.
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            scroller = new DurationScroller(getContext(), new DecelerateInterpolator());

            // The scroller field is assigned before this set call, so if the set fails the field
            // still holds a scroller the pager does not use.
            scrollerField.set(this, scroller);

        } catch (Exception ignored) {
            // The default scroller stays in use
        }
    }

    public final void setScrollDuration(int duration) {
        DurationScroller durationScroller = this.scroller;
        // Throws NullPointerException if the reflection step failed before the scroller was
        // created.
        Objects.requireNonNull(durationScroller);
        durationScroller.setDuration(duration);
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attr) {
        super(Objects.requireNonNull(context), attr);
        // Runs after super, so the pager's own scroller already exists and is then overwritten.
        replaceScroller();
    }
}
