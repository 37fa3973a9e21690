/*
 * Dagger factory that builds an AppPreferences from a string provider; each get() asks the
 * provider once and constructs a new AppPreferences, so nothing is cached here.
 */
package com.tellavex.funnysound.ringtone.pref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
    private final Provider<String> valueProvider;

    public AppPreferencesFactory(Provider<String> valueProvider) {
        this.valueProvider = valueProvider;
    }

    public static AppPreferencesFactory create(Provider<String> valueProvider) {
        return new AppPreferencesFactory(valueProvider);
    }

    /**
     * Takes the provider rather than a value, so the string is read only when an instance is
     * built.
     */
    public static AppPreferences newInstance(Provider<String> value) {
        return new AppPreferences(value.get());
    }

    @Override
    public AppPreferences get() {
        return newInstance(this.valueProvider);
    }
}
