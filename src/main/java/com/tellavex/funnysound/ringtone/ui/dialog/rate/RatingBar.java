/*
 * Holds an integer rating in a horizontal row of five star images, redraws the stars when the
 * rating changes and reports each change to one optional listener. Each star's click handler calls
 * setRating with its own 1-based position, so a tap and a call from outside take the same path.
 */
package com.tellavex.funnysound.ringtone.ui.dialog.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Five stars; tapping one sets the rating to its position (1..5). */
public final class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener listener;
    private int rating;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= STAR_COUNT; i++) {
            final int value = i;
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.btn_star_big_off);
            star.setOnClickListener(v -> setRating(value));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Lights each child whose index is below the rating and dims the rest, with no clamping: 3
     * lights stars 0 to 2, 0 or less lights none, and 6 or more lights all five. The listener
     * fires on every call, even when the value has not changed.
     */
    public void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
        if (listener != null) {
            listener.onRatingChanged(this, rating, rating);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(RatingBar bar, int newRating, int value);
    }
}
