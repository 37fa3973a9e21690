/*
 * Lets the user pick a star rating and reacts to every change: the value is stored, and the status
 * text and its color are set from the matching RateLevel. The first change moves the dialog from
 * PREPARE to RATED, hiding the two prompt messages, animating in the status text and enabling the
 * rate button, which then confirms. The close button dismisses without confirming. On destroy it
 * posts a RateEvent with source type 2, whether the dialog was confirmed, the status text shown
 * and the last rating.
 */
package com.tellavex.funnysound.ringtone.ui.dialog.rate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.binding.RateDialogBaseBinding;
import com.tellavex.funnysound.ringtone.model2.RateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public final class RateAppDialog extends BaseRateDialog<RateDialogBaseBinding> {
    /**
     * Last value reported by the rating bar; it stays 0 if the user never touches the bar, and
     * that 0 is what onDestroy then sends.
     */
    private int rating;
    /**
     * Starts as PREPARE in the constructor and changes once, to RATED, on the first rating change;
     * it never goes back.
     */
    private Status status;
    private HashMap viewCache;

    public RateAppDialog() {
        this.status = Status.PREPARE;
    }

    protected int getSourceType() {
        return 2;
    }

    @Override
    public void onDestroy() {
        // The base onDestroy has already posted a RateEvent with no status or rating; this posts a
        // second one that carries them, so listeners receive two events from this dialog.
        super.onDestroy();
        int sourceType = getSourceType();
        boolean actionTaken = isActionTaken();

        String rateStatus = getBinding().txtRateStatus.getText().toString();

        EventBus.getDefault().post(new RateEvent(sourceType, actionTaken, rateStatus, rating));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            public void onRatingChanged( RatingBar ratingBar, int newRating, int value) {
                // Stored before the level is matched, so even a value with no matching level is
                // kept for the event.
                rating = value;

                // Rating values match the RateLevel ordinals
                if (value == RateLevel.HATE.ordinal()) {
                    TextView statusView = getBinding().txtRateStatus;
                    statusView.setText(getResources().getText(R.string.rate_hate_status));
                    statusView = getBinding().txtRateStatus;
                    statusView.setTextColor(Color.parseColor("#e02020"));
                } else if (value == RateLevel.DISLIKE.ordinal()) {
                    TextView statusView = getBinding().txtRateStatus;
                    statusView.setText(getResources().getText(R.string.rate_dislike_status));
                    statusView = getBinding().txtRateStatus;
                    statusView.setTextColor(Color.parseColor("#e02020"));
                } else if (value == RateLevel.JUST_OK.ordinal()) {
                    TextView statusView = getBinding().txtRateStatus;
                    statusView.setText(getResources().getText(R.string.rate_just_ok_status));
                    statusView = getBinding().txtRateStatus;
                    statusView.setTextColor(Color.parseColor("#18bc97"));
                } else if (value == RateLevel.LIKE.ordinal()) {
                    TextView statusView = getBinding().txtRateStatus;
                    statusView.setText(getResources().getText(R.string.rate_like_status));
                    statusView = getBinding().txtRateStatus;
                    statusView.setTextColor(Color.parseColor("#03bb00"));
                } else if (value == RateLevel.VERY_LIKE.ordinal()) {
                    TextView statusView = getBinding().txtRateStatus;
                    statusView.setText(getResources().getText(R.string.rate_very_like_status));
                    statusView = getBinding().txtRateStatus;
                    statusView.setTextColor(Color.parseColor("#03bb00"));
                }

                // Set status
                if (status == Status.PREPARE) {
                    // Runs only for the first rating; later changes update the text and color but
                    // leave visibility, the animation and the button as they are.
                    status = Status.RATED;

                    TextView msgView = getBinding().txtMsgFirst;
                    msgView.setVisibility(View.INVISIBLE);
                    msgView = getBinding().txtMsgSecond;
                    msgView.setVisibility(View.INVISIBLE);
                    Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_status_rate_app);
                    getBinding().txtRateStatus.startAnimation(showAnimation);

                    TextView statusView = getBinding().txtRateStatus;
                    statusView.setVisibility(View.VISIBLE);
                    TextView rateButton = getBinding().btnRate;
                    rateButton.setEnabled(true);
                }

            }
        });

        this.getBinding().btnRate.setOnClickListener(new View.OnClickListener() {
            public final void onClick( View it) {
                confirm();
            }
        });
        this.getBinding().btnCloseRate.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                close();
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    protected int getLayoutId() {
        return R.layout.dialog_rate_app;
    }

    public enum Status{
        PREPARE,
        RATED
    }

    /**
     * Declaration order matters: the listener compares rating values with these ordinals, so
     * reordering or inserting a constant changes which text each star count shows.
     */
    public enum RateLevel{
        NOT_SET,
        HATE,
        DISLIKE,
        JUST_OK,
        LIKE,
        VERY_LIKE
    }
}
