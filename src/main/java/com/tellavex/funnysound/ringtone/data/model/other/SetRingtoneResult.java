package com.tellavex.funnysound.ringtone.data.model.other;

import android.net.Uri;

/** What setting a sound gave: its type and the saved sound's uri (null when it failed). */
public final class SetRingtoneResult {
    private RingSetType ringSetType;
    private Uri savedUri;

    public RingSetType getRingSetType() {
        return ringSetType;
    }

    public void setRingSetType(RingSetType ringSetType) {
        this.ringSetType = ringSetType;
    }

    public Uri getSavedUri() {
        return savedUri;
    }

    public void setSavedUri(Uri savedUri) {
        this.savedUri = savedUri;
    }
}
