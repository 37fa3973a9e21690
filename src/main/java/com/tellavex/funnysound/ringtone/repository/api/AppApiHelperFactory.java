/*
 * Dagger factory for AppApiHelper; each get() reads one ApiHeader from the provider and builds a
 * new helper around it.
 */
package com.tellavex.funnysound.ringtone.repository.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppApiHelperFactory implements Factory<AppApiHelper> {
    private final Provider<ApiHeader> apiHeaderProvider;

    public AppApiHelperFactory(Provider<ApiHeader> apiHeaderProvider) {
        this.apiHeaderProvider = apiHeaderProvider;
    }

    public static AppApiHelperFactory create(Provider<ApiHeader> apiHeaderProvider) {
        return new AppApiHelperFactory(apiHeaderProvider);
    }

    /**
     * The provider is asked here, when a helper is built, not when the factory is created.
     */
    public static AppApiHelper newInstance(Provider<ApiHeader> apiHeader) {
        return new AppApiHelper(apiHeader.get());
    }

    @Override
    public AppApiHelper get() {
        return newInstance(this.apiHeaderProvider);
    }
}
