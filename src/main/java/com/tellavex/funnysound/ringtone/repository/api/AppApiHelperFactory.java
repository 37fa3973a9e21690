package com.tellavex.funnysound.ringtone.repository.api;

import f.b.c_2;

import h.a.a;

public final class AppApiHelperFactory implements c_2<AppApiHelper> {
    private final a<ApiHeader> apiHeaderProvider;

    public AppApiHelperFactory(a<ApiHeader> apiHeaderProvider) {
        this.apiHeaderProvider = apiHeaderProvider;
    }

    public static AppApiHelperFactory create(a<ApiHeader> apiHeaderProvider) {
        return new AppApiHelperFactory(apiHeaderProvider);
    }

    public static AppApiHelper newInstance(a<ApiHeader> apiHeader) {
        return new AppApiHelper(apiHeader.get());
    }

    @Override // h.a.a
    public AppApiHelper get() {
        return newInstance(this.apiHeaderProvider);
    }
}
