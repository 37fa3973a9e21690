package com.tellavex.funnysound.ringtone.data.model.api;

import i.d0.d.i_2;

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

    public final Feedback setAppId(String appId) {
        i_2.e(appId, "appId");
        this.appId = appId;
        return this;
    }

    public final void setAppIdValue(String appId) {
        i_2.e(appId, "<set-?>");
        this.appId = appId;
    }

    public final Feedback setContent(String content) {
        i_2.e(content, "content");
        this.content = content;
        return this;
    }

    public final void setContentValue(String content) {
        i_2.e(content, "<set-?>");
        this.content = content;
    }

    public final Feedback setCountry(String country) {
        i_2.e(country, "country");
        this.country = country;
        return this;
    }

    public final void setCountryValue(String country) {
        i_2.e(country, "<set-?>");
        this.country = country;
    }

    public final Feedback setDeviceInfo(String deviceInfo) {
        i_2.e(deviceInfo, "deviceInfo");
        this.deviceInfo = deviceInfo;
        return this;
    }

    public final void setDeviceInfoValue(String deviceInfo) {
        i_2.e(deviceInfo, "<set-?>");
        this.deviceInfo = deviceInfo;
    }

    public final Feedback setEmail(String email) {
        i_2.e(email, "email");
        this.email = email;
        return this;
    }

    public final void setEmailValue(String email) {
        i_2.e(email, "<set-?>");
        this.email = email;
    }

    public final Feedback setFCMToken(String uFCMToken) {
        i_2.e(uFCMToken, "uFCMToken");
        this.fCMToken = uFCMToken;
        return this;
    }

    public final void setFCMTokenValue(String fCMToken) {
        i_2.e(fCMToken, "<set-?>");
        this.fCMToken = fCMToken;
    }

    public final Feedback setMobileId(String mobileId) {
        i_2.e(mobileId, "mobileId");
        this.mobileId = mobileId;
        return this;
    }

    public final void setMobileIdValue(String mobileId) {
        i_2.e(mobileId, "<set-?>");
        this.mobileId = mobileId;
    }

    public final Feedback setType(String type) {
        i_2.e(type, "type");
        this.type = type;
        return this;
    }

    public final void setTypeValue(String type) {
        i_2.e(type, "<set-?>");
        this.type = type;
    }
}
