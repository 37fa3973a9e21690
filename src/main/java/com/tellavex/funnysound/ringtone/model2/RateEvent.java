/*
 * Event whose four values are all final and set in the constructor: a source type, whether an
 * action was taken, a status string and a rating. The rating is a boxed Integer and may be null.
 */
package com.tellavex.funnysound.ringtone.model2;

public final class RateEvent {
    private final int sourceType;
    private final boolean actionTaken;
    private final String rateStatus;
    private final Integer rating;

    public RateEvent(int sourceType, boolean actionTaken, String rateStatus, Integer rating) {
        this.sourceType = sourceType;
        this.actionTaken = actionTaken;
        this.rateStatus = rateStatus;
        this.rating = rating;
    }

    public final int getSourceType() {
        return sourceType;
    }

    public final boolean getActionTaken() {
        return actionTaken;
    }

    public final String getRateStatus() {
        return rateStatus;
    }

    public final Integer getRating() {
        return rating;
    }
}
