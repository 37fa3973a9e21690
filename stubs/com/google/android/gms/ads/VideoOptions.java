// Stand-in for Google Mobile Ads' VideoOptions (com.google.android.gms:play-services-ads 20.x, not served here).
package com.google.android.gms.ads;

/**
 * Only start-muted is kept and nothing here reads it, unlike the SDK.
 */
public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
