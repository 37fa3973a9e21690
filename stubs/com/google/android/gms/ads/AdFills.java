// Test hook of the Google Mobile Ads stand-in (com.google.android.gms:play-services-ads 20.x, not served here); the
// real SDK has no such class. Every ad load answers "no fill" unless a test queued a fill for its ad unit id.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public final class AdFills {
    private static final Map<String, Integer> queuedFills = new HashMap<>();
    private static final Set<Object> expiredAds = Collections.newSetFromMap(new WeakHashMap<>());
    private static boolean expireNext;

    private AdFills() {
    }

    /** Test hook: the next load for this ad unit id succeeds (one fill per call). */
    public static synchronized void queueFill(String adUnitId) {
        queuedFills.merge(adUnitId, 1, Integer::sum);
    }

    /** Test hook: the next full-screen ad shown has expired, so each show of it fails, as an expired ad's does. */
    public static synchronized void expireNext() {
        expireNext = true;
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
     * runs (the reward, say) and the ad is dismissed; an expired ad fails to show instead.
     */
    public static void showFullScreen(Object ad, FullScreenContentCallback callback, Runnable whileShown) {
        boolean expired;
        synchronized (AdFills.class) {
            if (expireNext) expiredAds.add(ad);
            expireNext = false;
            expired = expiredAds.contains(ad);
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (expired) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has expired."));
                return;
            }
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
