// Stand-in for Google Mobile Ads' AdError (com.google.android.gms:play-services-ads 20.x, not served here).
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError code " + code + ": " + message;
    }
}
