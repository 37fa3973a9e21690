/*
 * Holds app-wide configuration: server domains, the storage location, and ad and playback flags
 * and counters. An instance comes either from a JSON deserializer, which writes the private fields
 * directly, or from Companion.newCommonInfo. That method reads saved preferences and fills only
 * the domain, storage and coordinator fields, through chained setters. The server, client,
 * notification and storage getters turn an empty or null stored value into a URLBuilder domain, so
 * callers always get a host string back. Fields that have no setter keep the constructor defaults
 * unless the deserializer overwrites them.
 */
package com.tellavex.funnysound.ringtone.data.model.other;

import android.text.TextUtils;

import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.model.URLBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class CommonInfo {
    /**
     * Public defaults that the constructor applies to waitingShowInter and nativeAdCount, so other
     * code can read the same values.
     */
    public static final long DEFAULT_WAITING_SHOW_INTER = 60;
    public static final int DEFAULT_NATIVE_AD_COUNT = 10;
    public static final int DEFAULT_SHOW_REWARD_COUNTING = 0;

    /**
     * Single holder for the static factory, shaped like a Kotlin companion object; its constructor
     * is private, so this is the only instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * An empty value means "not set", and getServer then returns the primary domain; serverNtf and
     * storage follow the same rule with their own domains.
     */
    private String server = "";
    private boolean activeServer;
    private final int awaitSend;
    private final int adCount;
    private int rewardCount;
    private final int nativeAdCount;
    private final int storageInterval;
    private final int maxListen;
    private int maxItems;
    private final boolean supportAppOpenAds;
    private final long waitingShowInter;
    private final long lastUpdate;
    private int inviteRateCount;
    private String serverNtf = "";
    private String serverNtfV2 = "";
    /**
     * When empty, this falls back to getServer, which can itself fall back to the primary domain.
     */
    private String serverClt = "";
    private final String typeAds;
    private String storage = "";
    /**
     * Starts true, and newCommonInfo also defaults the saved "coordinator" flag to true.
     */
    private boolean isCoordinator = true;
    private final boolean isPlayHandler;
    private boolean isLogPlay;
    private final boolean keepScreenOn;
    private boolean supportMnt;
    private boolean supportApplovin;
    private boolean supportInter;
    private boolean supportNative;
    private boolean supportAdaptiveBanner;
    private boolean supportIronsrc;

     private final String ifbCountries;
     private boolean supportS3Default;
     private final String supportOpenWeb;
     private final String urlDefaultInfo;
     private final String countryCodeURL;
     private final String urlStorageFailed;
     private final String delayCountries;
     private final String originStoragePattern;
     private final String interUnitId;
     private final String checkStorage;
     private final String checkServer;
     private final String scenarioNotify;
     private final String endpointMnt;
     private final String latestVersion;
     private final String packageName;
     /**
      * A plain string with no fallback in its getter; newCommonInfo fills it from
      * "ha_servers_key".
      */
     private String haServers = "";

    // Final fields are assigned here, not inline, so the getters are not
    // compiled to constants and return the values Gson fills in.
    public CommonInfo() {
        this.awaitSend = 60;
        this.adCount = 5;
        this.nativeAdCount = DEFAULT_NATIVE_AD_COUNT;
        this.storageInterval = 60;
        this.maxListen = 5;
        this.supportAppOpenAds = true;
        this.waitingShowInter = DEFAULT_WAITING_SHOW_INTER;
        this.lastUpdate = 1606902937925L;
        this.typeAds = "random";
        this.isPlayHandler = true;
        this.keepScreenOn = true;
        // Every final String field starts as "" rather than null, so its getter returns an empty
        // string until the deserializer supplies a value.
        this.ifbCountries = "";
        this.supportOpenWeb = "";
        this.urlDefaultInfo = "";
        this.countryCodeURL = "";
        this.urlStorageFailed = "";
        this.delayCountries = "";
        this.originStoragePattern = "";
        this.interUnitId = "";
        this.checkStorage = "";
        this.checkServer = "";
        this.scenarioNotify = "";
        this.endpointMnt = "";
        this.latestVersion = "";
        this.packageName = "";
    }

    public final boolean getActiveServer() {
        return activeServer;
    }

    public final int getAdCount() {
        return this.adCount;
    }

    public final int getAwaitSend() {
        return this.awaitSend;
    }

    public final String getCheckServer() {
        return this.checkServer;
    }

     public final String getCheckStorage() {
        return this.checkStorage;
     }

     public final String getCountryCodeURL() {
        return this.countryCodeURL;
     }

     public final String getDelayCountries() {
        return this.delayCountries;
     }

     public final String getEndpointMnt() {
        return this.endpointMnt;
     }

    public final String getHaServers() {
        return this.haServers;
    }

     public final String getIfbCountries() {
        return this.ifbCountries;
     }

     public final String getInterUnitId() {
        return this.interUnitId;
     }

     public final int getInviteRateCount() {
        return this.inviteRateCount;
     }

    public final boolean getKeepScreenOn() {
        return this.keepScreenOn;
    }

    public final long getLastUpdate() {
        return this.lastUpdate;
    }

     public final String getLatestVersion() {
        return this.latestVersion;
     }

     public final int getMaxItems() {
         return this.maxItems;
     }

     public final int getMaxListen() {
         return this.maxListen;
     }

     public final int getNativeAdCount() {
        return this.nativeAdCount;
     }

    public final String getOriginStoragePattern() {
        return this.originStoragePattern;
    }

     public final String getPackageName() {
         return this.packageName;
     }

     public final int getRewardCount() {
         return this.rewardCount;
     }

     public final String getScenarioNotify() {
        return this.scenarioNotify;
     }

     /**
      * TextUtils.isEmpty is true for both null and "". So the field default, or a saved empty
      * domain, yields URLBuilder's primary domain, while any non-empty saved host is returned
      * unchanged.
      */
     public final String getServer() {
        return TextUtils.isEmpty(this.server) ? URLBuilder.Companion.getPrimaryDomain() : this.server;
     }

     /**
      * This is a two-level fallback. If serverClt and server are both empty, the result is the
      * primary domain; if only serverClt is empty, it is the saved server.
      */
     public final String getServerClt() {
        return TextUtils.isEmpty(this.serverClt) ? getServer() : this.serverClt;
     }

     /**
      * An empty or null serverNtf yields the secondary domain.
      */
     public final String getServerNtf() {
        return TextUtils.isEmpty(this.serverNtf) ? URLBuilder.Companion.getSecondaryDomain() : this.serverNtf;
     }

     /**
      * Unlike the other server getters, this one has no fallback and can return "".
      */
     public final String getServerNtfV2() {
        return this.serverNtfV2;
     }

     /**
      * An empty or null storage yields the tertiary domain. newCommonInfo passes the same domain
      * as its preference default, so on that path this branch is reached only for a saved empty
      * string.
      */
     public final String getStorage() {
        return TextUtils.isEmpty(this.storage) ? URLBuilder.Companion.getTertiaryDomain() : this.storage;
     }

     public final int getStorageInterval() {
        return this.storageInterval;
     }

     public final boolean getSupportAdaptiveBanner() {
        return this.supportAdaptiveBanner;
     }

     public final boolean getSupportAppOpenAds() {
        return this.supportAppOpenAds;
     }

     public final boolean getSupportApplovin() {
        return this.supportApplovin;
     }

     public final boolean getSupportInter() {
        return this.supportInter;
     }

     public final boolean getSupportIronsrc() {
        return this.supportIronsrc;
     }

     public final boolean getSupportMnt() {
        return this.supportMnt;
     }

     public final boolean getSupportNative() {
        return this.supportNative;
     }

     public final String getSupportOpenWeb() {
        return this.supportOpenWeb;
     }

     public final boolean getSupportS3Default() {
        return this.supportS3Default;
     }

     public final String getTypeAds() {
        return this.typeAds;
     }

     public final String getUrlDefaultInfo() {
        return this.urlDefaultInfo;
     }

    public final String getUrlStorageFailed() {
        return this.urlStorageFailed;
    }

     public final long getWaitingShowInter() {
        return this.waitingShowInter;
     }

    public final boolean isCoordinator() {
        return this.isCoordinator;
    }

     public final boolean isLogPlay() {
        return this.isLogPlay;
     }

     public final boolean isPlayHandler() {
        return this.isPlayHandler;
     }

    /**
     * This chainable form is used by newCommonInfo; updateCoordinator below makes the same change
     * without returning the instance.
     */
    public final CommonInfo setCoordinator(boolean isCoordinator) {
        this.isCoordinator = isCoordinator;
        return this;
    }

    public final void updateCoordinator(boolean isCoordinator) {
        this.isCoordinator = isCoordinator;
    }

    public final CommonInfo setHaServers(String haServers) {
        // Throws if haServers is null, so a null preference lookup in newCommonInfo fails here
        // instead of storing null.
        Intrinsics.checkNotNullParameter(haServers, "haServers");
        this.haServers = haServers;
        return this;
    }

    public final void updateHaServers(String haServers) {
        Intrinsics.checkNotNullParameter(haServers, "<set-?>");
        this.haServers = haServers;
    }

    public final CommonInfo setServer(String server) {
        Intrinsics.checkNotNullParameter(server, "server");
        this.server = server;
        return this;
    }

    public final CommonInfo setServerClt(String serverClt) {
        Intrinsics.checkNotNullParameter(serverClt, "serverClt");
        this.serverClt = serverClt;
        return this;
    }

    public final CommonInfo setServerNtf(String serverNtf) {
        // Uses the plain null check rather than the parameter form, but still rejects null before
        // assigning.
        Intrinsics.checkNotNull(serverNtf);
        this.serverNtf = serverNtf;
        return this;
    }

    public final CommonInfo setServerNtfV2(String serverNtfV2) {
        Intrinsics.checkNotNullParameter(serverNtfV2, "serverNtfV2");
        this.serverNtfV2 = serverNtfV2;
        return this;
    }

    public final void updateServerNtfV2(String serverNtfV2) {
        Intrinsics.checkNotNullParameter(serverNtfV2, "<set-?>");
        this.serverNtfV2 = serverNtfV2;
    }

    public final CommonInfo setStorage(String storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
        return this;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds an instance from saved preferences in one chain: domain, HA servers, storage,
         * both notification domains, client domain and coordinator flag. Storage and the first
         * notification domain default to URLBuilder domains, and coordinator defaults to true. The
         * other keys have no default, and each setter here rejects null, so a null lookup ends the
         * build with an exception. Fields outside this chain keep their constructor defaults.
         */
        public static CommonInfo newCommonInfo(AppPreferences preferences) {
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            CommonInfo info = new CommonInfo()
                .setServer(preferences.getDomain())
                .setHaServers(preferences.getString("ha_servers_key"));
            String storage = preferences.getStringOrDefault("setting_storage", URLBuilder.Companion.getTertiaryDomain());
            Intrinsics.checkNotNull(storage);
            return info
                .setStorage(storage)
                .setServerNtf(preferences.getStringOrDefault("setting_domain_ntf", URLBuilder.Companion.getSecondaryDomain()))
                .setServerNtfV2(preferences.getString("setting_domain_ntf_v2"))
                .setServerClt(preferences.getString("setting_domain_clt"))
                .setCoordinator(preferences.getTyped("coordinator", Boolean.TYPE, true));
        }
    }
}
