package com.tellavex.funnysound.ringtone.pref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelperFactory implements Factory<AppPreferences> {
    private final Provider<String> valueProvider;

    public PreferencesHelperFactory(Provider<String> valueProvider) {
        this.valueProvider = valueProvider;
    }

    public static PreferencesHelperFactory create(Provider<String> valueProvider) {
        return new PreferencesHelperFactory(valueProvider);
    }

    public static AppPreferences newInstance(Provider<String> value) {
        return new AppPreferences(value.get());
    }

    @Override // h.a.a
    public AppPreferences get() {
        return newInstance(this.valueProvider);
    }
}
