/*
 * In-memory store of ringtone data shared through one static instance: ring infos, ringtones,
 * favourite ids, more apps, a map of downloaded files keyed by id, and a few flags.
 * loadOfflineData fills the ring info list from a gzip JSON asset bundled with the app.
 * saveFunnyRingInfos replaces that list with sorted data and can also write a JSON copy to disk.
 * updateRingtones marks favourites from an id list, sorts by order and stores the result; after
 * that, updateFavorite keeps the id list in step with single changes. Getters return the live
 * collections, so callers that modify them change the cache.
 */
package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.util.AppConfig;
import com.tellavex.funnysound.ringtone.util.Logger;

import com.google.gson.Gson;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class DataCache {
    public static final Companion Companion = new Companion(null);
    /**
     * Created on first use by getInstance; clearInstance resets it to null, so the next access
     * builds an empty cache.
     */
    private static DataCache instance;
    private long lastUpdated;
    private boolean loaded;
    private String dataKey = "DATA_KEY_PLACEHOLDER";
    private String cachedText = "";
    private List<MoreApp.App> moreApps = new ArrayList<>();
    private List<FunnyRingInfo> funnyRingInfos = new ArrayList<>();
    private List<Ringtone> ringtones = new ArrayList<>();
    private Map<String, String> fileDownloads = new LinkedHashMap<>();
    private List<String> favoriteIds = new ArrayList<>();

    public static final DataCache getInstance() {
        if (instance == null) instance = new DataCache();
        return instance;

    }

    public static final void setInstance(DataCache dataCache) {
        instance = dataCache;
    }

    public final void loadOfflineData() {
        try {
            // Reads the bundled asset through the application instance, so it depends on that
            // instance being available.
            InputStream in = MainApplication.Companion.getInstance().getAssets().open("data.json");
            Intrinsics.checkNotNullExpressionValue(in, "MainApplication.getInsta\u2026es.assets.open(DATA_FILE)");
            // the bundled data file is gzip-compressed JSON
            GZIPInputStream gzipInputStream = new GZIPInputStream(in);
            String content = AppConfig.Companion.readStream(gzipInputStream);
            // Gson returns null for empty input, which is handled below; malformed JSON throws
            // JsonSyntaxException, which the IOException catch does not cover.
            FunnyRingInfo[] funnyRings = new Gson().fromJson(content, FunnyRingInfo[].class);
            // On a null parse the previous list is kept, and the same happens on any IOException.
            if (funnyRings != null) {
                this.funnyRingInfos = ArraysKt.toMutableList(funnyRings);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            Logger.INSTANCE.error(e2, "Fail Get offline data");
        }
    }

    public DataCache() {
        // allocated and immediately discarded
        new ArrayList<>();
    }

    public final String getDataKey() {
        return this.dataKey;
    }

    public final String getCachedText() {
        return this.cachedText;
    }

    public final void setUnusedText(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
    }

    public final long getLastUpdated() {
        return this.lastUpdated;
    }

    public final void setUnusedCount(int i2) {
    }

    public final List<FunnyRingInfo> getFunnyRingInfos() {
        return this.funnyRingInfos;
    }

    public final List<String> getFavoriteIds() {
        return this.favoriteIds;
    }

    public final List<MoreApp.App> getMoreApps() {
        return this.moreApps;
    }

    public final List<Ringtone> getRingtones() {
        return this.ringtones;
    }

    /**
     * Returns the live map; the null branch puts an empty map back if the field ever holds null.
     */
    public final Map<String, String> getFileDownloads() {
        if (this.fileDownloads == null) {
            this.fileDownloads = new LinkedHashMap<>();
        }
        Map<String, String> map = this.fileDownloads;
        Intrinsics.checkNotNull(map);
        return map;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void addFileDownload(String id, String fileName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Map put: a second download for the same id replaces the stored file name.
        getFileDownloads().put(id, fileName);
    }

    public final void updateRingtones(List<Ringtone> ringtones2, List<String> listId) {
        Intrinsics.checkNotNullParameter(ringtones2, "ringtones");
        Intrinsics.checkNotNullParameter(listId, "listId");
        // Keeps a reference to the caller's list itself, so later updateFavorite calls also change
        // that list.
        this.favoriteIds = listId;
        // Sets the flag in place on the caller's Ringtone objects, before sorting; contains is a
        // linear scan, so n ringtones and m ids cost up to n×m comparisons.
        for (Ringtone r : ringtones2) {
            r.setFavorite(this.favoriteIds.contains(r.getId()));
        }
        // Stored sorted ascending by order in a new mutable list, e.g. orders 3, 1, 2 become 1, 2,
        // 3; equal orders keep their input sequence because the sort is stable.
        this.ringtones = CollectionsKt.toMutableList(CollectionsKt.sortedWith(ringtones2, new RingtoneOrderComparator<>()));
    }

    public final void clearInstance() {
        instance = null;
    }

    public final void setLoaded(boolean z) {
        this.loaded = z;
    }

    public final void setDataKey(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.dataKey = str;
    }

    public final void setCachedText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.cachedText = str;
    }

    public final void setLastUpdated(long j2) {
        this.lastUpdated = j2;
    }

    public final void saveFunnyRingInfos(List<FunnyRingInfo> funnyRingInfos2, boolean cache) {
        Intrinsics.checkNotNullParameter(funnyRingInfos2, "funnyInfo");
        // The list kept in memory is sorted by order, but the JSON written below is built from the
        // input list in its original order.
        this.funnyRingInfos = CollectionsKt.toMutableList(CollectionsKt.sortedWith(funnyRingInfos2, new FunnyRingOrderComparator<>()));
        if (cache) {
            String data = new Gson().toJson(funnyRingInfos2);
            AppConfig.Companion companion = AppConfig.Companion;
            Intrinsics.checkNotNullExpressionValue(data, "data");
            // A failed cache write is only logged; the in-memory list has already been replaced in
            // either case.
            if (!companion.saveToCache(data, "cacheFunnys.d")) {
                Logger.INSTANCE.info("Error Save cache Funny Info Ringtone");
            }
        }
    }

    public final void setMoreApps(List<MoreApp.App> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.moreApps = list;
    }

    public final void updateFavorite(Ringtone ringtone) {
        Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        // favorite is an int flag: 0 removes the id and 1 adds it, while the contains checks
        // prevent duplicate adds and empty removes; any other value leaves the list unchanged.
        if (ringtone.favorite == 0 && this.favoriteIds.contains(ringtone.getId())) {
            this.favoriteIds.remove(ringtone.getId());
        } else if (ringtone.favorite == 1 && !this.favoriteIds.contains(ringtone.getId())) {
            this.favoriteIds.add(ringtone.getId());
        }
    }

    public final void setFileDownloads(Map<String, String> fileDownloads2) {
        Intrinsics.checkNotNullParameter(fileDownloads2, "listFileRingtoneDownload");
        this.fileDownloads = fileDownloads2;
    }

    public final void setRingtones(List<Ringtone> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.ringtones = list;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * DataCache.getInstance already creates the instance on demand, so this always returns the
         * same shared object.
         */
        public final DataCache getInstance() {
            if (DataCache.getInstance() == null) {
                DataCache.setInstance(new DataCache());
            }
            DataCache instance = DataCache.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }
}
