package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.util.AppConfig;
import com.tellavex.funnysound.ringtone.util.Logger;

import d.c.d.e_2;

import i.d0.d.g_2;
import i.d0.d.i_2;
import i.y.h_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class DataCache {
    public static final Companion Companion = new Companion(null);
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
        return instance;
    }

    public static final void setInstance(DataCache dataCache) {
        instance = dataCache;
    }

    public final void loadOfflineData() {
        try {
            InputStream in = MainApplication.Companion.getInstance().getAssets().open("data.json");
            i_2.d(in, "MainApplication.getInsta\u2026es.assets.open(DATA_FILE)");
            // the bundled data file is gzip-compressed JSON
            GZIPInputStream gzipInputStream = new GZIPInputStream(in);
            String content = AppConfig.companion.readStream(gzipInputStream);
            FunnyRingInfo[] funnyRings = new e_2().i(content, FunnyRingInfo[].class);
            if (funnyRings != null) {
                this.funnyRingInfos = i.y.b_2.l(funnyRings);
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
        i_2.e(string, "<set-?>");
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

    public final Map<String, String> getFileDownloads() {
        if (this.fileDownloads == null) {
            this.fileDownloads = new LinkedHashMap<>();
        }
        Map<String, String> map = this.fileDownloads;
        i_2.c(map);
        return map;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void addFileDownload(String id, String fileName) {
        i_2.e(id, "id");
        i_2.e(fileName, "fileName");
        getFileDownloads().put(id, fileName);
    }

    public final void updateRingtones(List<Ringtone> ringtones2, List<String> listId) {
        i_2.e(ringtones2, "ringtones");
        i_2.e(listId, "listId");
        this.favoriteIds = listId;
        for (Ringtone r : ringtones2) {
            r.setFavorite(this.favoriteIds.contains(r.getId()));
        }
        this.ringtones = h_2.y(h_2.u(ringtones2, new RingtoneOrderComparator<>()));
    }

    public final void clearInstance() {
        instance = null;
    }

    public final void setLoaded(boolean z) {
        this.loaded = z;
    }

    public final void setDataKey(String str) {
        i_2.e(str, "<set-?>");
        this.dataKey = str;
    }

    public final void setCachedText(String str) {
        i_2.e(str, "<set-?>");
        this.cachedText = str;
    }

    public final void setLastUpdated(long j2) {
        this.lastUpdated = j2;
    }

    public final void saveFunnyRingInfos(List<FunnyRingInfo> funnyRingInfos2, boolean cache) {
        i_2.e(funnyRingInfos2, "funnyInfo");
        this.funnyRingInfos = h_2.y(h_2.u(funnyRingInfos2, new FunnyRingOrderComparator<>()));
        if (cache) {
            String data = new e_2().r(funnyRingInfos2);
            AppConfig.Companion companion = AppConfig.companion;
            i_2.d(data, "data");
            if (!companion.saveToCache(data, "cacheFunnys.d")) {
                Logger.INSTANCE.info("Error Save cache Funny Info Ringtone");
            }
        }
    }

    public final void setMoreApps(List<MoreApp.App> list) {
        i_2.e(list, "<set-?>");
        this.moreApps = list;
    }

    public final void updateFavorite(Ringtone ringtone) {
        i_2.e(ringtone, "ringtone");
        if (ringtone.favorite == 0 && this.favoriteIds.contains(ringtone.getId())) {
            this.favoriteIds.remove(ringtone.getId());
        } else if (ringtone.favorite == 1 && !this.favoriteIds.contains(ringtone.getId())) {
            this.favoriteIds.add(ringtone.getId());
        }
    }

    public final void setFileDownloads(Map<String, String> fileDownloads2) {
        i_2.e(fileDownloads2, "listFileRingtoneDownload");
        this.fileDownloads = fileDownloads2;
    }

    public final void setRingtones(List<Ringtone> list) {
        i_2.e(list, "<set-?>");
        this.ringtones = list;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        public final DataCache getInstance() {
            if (DataCache.getInstance() == null) {
                DataCache.setInstance(new DataCache());
            }
            DataCache instance = DataCache.getInstance();
            i_2.c(instance);
            return instance;
        }
    }
}
