package com.tellavex.funnysound.ringtone.pref;

import f.b.c_2;

import h.a.a;

public final class PreferencesHelperFactory implements c_2<AppPreferences> {
    private final a<String> valueProvider;

    public PreferencesHelperFactory(a<String> valueProvider) {
        this.valueProvider = valueProvider;
    }

    public static PreferencesHelperFactory create(a<String> valueProvider) {
        return new PreferencesHelperFactory(valueProvider);
    }

    public static AppPreferences newInstance(a<String> value) {
        return new AppPreferences(value.get());
    }

    @Override // h.a.a
    public AppPreferences get() {
        return newInstance(this.valueProvider);
    }
}
