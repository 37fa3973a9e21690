/*
 * Dagger factory for AppRepository: it holds one provider per constructor dependency and, on each
 * get(), pulls a value from every provider and builds a new repository. Whether the three
 * dependencies are shared between repositories depends only on how the providers are scoped.
 */
package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.data.local.db.RingtoneDataSource;
import com.tellavex.funnysound.ringtone.repository.api.ApiHelper;
import com.tellavex.funnysound.ringtone.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryFactory implements Factory<AppRepository> {
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<ApiHelper> apiHelperProvider;
    private final Provider<RingtoneDataSource> dbHelperProvider;

    public AppRepositoryFactory(Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider, Provider<RingtoneDataSource> dbHelperProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static AppRepositoryFactory create(Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider, Provider<RingtoneDataSource> dbHelperProvider) {
        return new AppRepositoryFactory(preferencesHelperProvider, apiHelperProvider, dbHelperProvider);
    }

    /**
     * Calls get() on each provider exactly once, in constructor order; a null from any provider
     * makes the AppRepository constructor throw.
     */
    public static AppRepository newInstance(Provider<PreferencesHelper> preferencesHelper, Provider<ApiHelper> apiHelper, Provider<RingtoneDataSource> dbHelper) {
        return new AppRepository(preferencesHelper.get(), apiHelper.get(), dbHelper.get());
    }

    @Override
    public AppRepository get() {
        return newInstance(this.preferencesHelperProvider, this.apiHelperProvider, this.dbHelperProvider);
    }
}
