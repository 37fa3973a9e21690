// Stand-in for Google Mobile Ads' ResponseInfo (com.google.android.gms:play-services-ads 20.x, not served here).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
