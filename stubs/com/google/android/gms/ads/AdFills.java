// Test hook of the Google Mobile Ads stand-in (com.google.android.gms:play-services-ads 20.x, not served here); the
// real SDK has no such class. Every ad load answers "no fill" unless a test queued a fill for its ad unit id.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class AdFills {
    private static final Map<String, Integer> queuedFills = new HashMap<>();

    private AdFills() {
    }

    /** Test hook: the next load for this ad unit id succeeds (one fill per call). */
    public static synchronized void queueFill(String adUnitId) {
        queuedFills.merge(adUnitId, 1, Integer::sum);
    }

    /**
     * Used by the stand-in's loaders, not by tests: answers a load on the main looper, with a queued fill if there
     * is one for the unit, else with the "no fill" error (code 3).
     */
    public static void answerLoad(String adUnitId, Runnable onFilled, Consumer<LoadAdError> onFailed) {
        boolean filled = takeFill(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                onFilled.run();
            } else {
                onFailed.accept(new LoadAdError(3, "No fill."));
            }
        });
    }

    /**
     * Used by the stand-in's full-screen ads, not by tests: on the main looper the ad is shown, then whileShown
     * runs (the reward, say) and the ad is dismissed.
     */
    public static void showFullScreen(FullScreenContentCallback callback, Runnable whileShown) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            mainHandler.post(() -> {
                whileShown.run();
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }

    private static synchronized boolean takeFill(String adUnitId) {
        Integer count = queuedFills.get(adUnitId);
        if (count == null) {
            return false;
        }
        if (count == 1) {
            queuedFills.remove(adUnitId);
        } else {
            queuedFills.put(adUnitId, count - 1);
        }
        return true;
    }
}
