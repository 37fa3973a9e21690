package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.data.local.db.RingtoneDataSource;
import com.tellavex.funnysound.ringtone.repository.api.ApiHelper;
import com.tellavex.funnysound.ringtone.pref.PreferencesHelper;

import f.b.c_2;

import h.a.a;

public final class AppRepositoryFactory implements c_2<AppRepository> {
    private final a<PreferencesHelper> preferencesHelperProvider;
    private final a<ApiHelper> apiHelperProvider;
    private final a<RingtoneDataSource> dbHelperProvider;

    public AppRepositoryFactory(a<PreferencesHelper> preferencesHelperProvider, a<ApiHelper> apiHelperProvider, a<RingtoneDataSource> dbHelperProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    public static AppRepositoryFactory create(a<PreferencesHelper> preferencesHelperProvider, a<ApiHelper> apiHelperProvider, a<RingtoneDataSource> dbHelperProvider) {
        return new AppRepositoryFactory(preferencesHelperProvider, apiHelperProvider, dbHelperProvider);
    }

    public static AppRepository newInstance(a<PreferencesHelper> preferencesHelper, a<ApiHelper> apiHelper, a<RingtoneDataSource> dbHelper) {
        return new AppRepository(preferencesHelper.get(), apiHelper.get(), dbHelper.get());
    }

    @Override // h.a.a
    public AppRepository get() {
        return newInstance(this.preferencesHelperProvider, this.apiHelperProvider, this.dbHelperProvider);
    }
}
