/*
 * Carries one feedback submission as eight string fields, each starting empty and kept non-null by
 * its setters. Every field has two setters. One returns this so a whole submission can be filled
 * in one chained expression. The other, with the Value suffix, returns nothing. Both reject null
 * through Kotlin's parameter check.
 */
package com.tellavex.funnysound.ringtone.data.model.api;

import kotlin.jvm.internal.Intrinsics;

public final class Feedback {
    private String appId = "";
    private String content = "";
    private String country = "";
    private String deviceInfo = "";
    private String email = "";
    private String fCMToken = "";
    private String mobileId = "";
    private String type = "";

    public final String getAppId() {
        return this.appId;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getDeviceInfo() {
        return this.deviceInfo;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFCMToken() {
        return this.fCMToken;
    }

    public final String getMobileId() {
        return this.mobileId;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Returns the same instance, so new Feedback().setEmail(a).setContent(b) fills two fields and
     * leaves the other six as empty strings.
     */
    public final Feedback setAppId(String appId) {
        // The parameter name given here shows in the exception message for a null argument; the
        // Value setters report "<set-?>" instead.
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.appId = appId;
        return this;
    }

    /**
     * Same effect as setAppId but without returning the instance, so it cannot be chained.
     */
    public final void setAppIdValue(String appId) {
        Intrinsics.checkNotNullParameter(appId, "<set-?>");
        this.appId = appId;
    }

    public final Feedback setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        return this;
    }

    public final void setContentValue(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final Feedback setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
        return this;
    }

    public final void setCountryValue(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    public final Feedback setDeviceInfo(String deviceInfo) {
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        this.deviceInfo = deviceInfo;
        return this;
    }

    public final void setDeviceInfoValue(String deviceInfo) {
        Intrinsics.checkNotNullParameter(deviceInfo, "<set-?>");
        this.deviceInfo = deviceInfo;
    }

    public final Feedback setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        return this;
    }

    public final void setEmailValue(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final Feedback setFCMToken(String uFCMToken) {
        // A null here is reported under the name uFCMToken, not fCMToken.
        Intrinsics.checkNotNullParameter(uFCMToken, "uFCMToken");
        this.fCMToken = uFCMToken;
        return this;
    }

    public final void setFCMTokenValue(String fCMToken) {
        Intrinsics.checkNotNullParameter(fCMToken, "<set-?>");
        this.fCMToken = fCMToken;
    }

    public final Feedback setMobileId(String mobileId) {
        Intrinsics.checkNotNullParameter(mobileId, "mobileId");
        this.mobileId = mobileId;
        return this;
    }

    public final void setMobileIdValue(String mobileId) {
        Intrinsics.checkNotNullParameter(mobileId, "<set-?>");
        this.mobileId = mobileId;
    }

    /**
     * Like the other chaining setters, later calls overwrite earlier ones; setting type twice
     * keeps the last value.
     */
    public final Feedback setType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        return this;
    }

    /**
     * Plain void setter for type; it rejects null the same way setType does.
     */
    public final void setTypeValue(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
