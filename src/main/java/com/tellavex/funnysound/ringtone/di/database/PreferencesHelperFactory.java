package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.pref.PreferencesHelper;

public final class PreferencesHelperFactory implements f.b.c_2<PreferencesHelper> {
	private final AppModule module;

	private final h.a.a<AppPreferences> provider;

	public PreferencesHelperFactory(AppModule module, h.a.a<AppPreferences> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static PreferencesHelperFactory create(AppModule module, h.a.a<AppPreferences> provider) {
		return new PreferencesHelperFactory(module, provider);
	}

	public static PreferencesHelper providePreferencesHelperFromProvider(AppModule module,
			h.a.a<AppPreferences> provider) {
		return proxyProvidePreferencesHelper(module, provider.get());
	}

	public static PreferencesHelper proxyProvidePreferencesHelper(AppModule instance,
			AppPreferences appPreferencesHelper) {
		return (PreferencesHelper) f.b.g_2.b(instance.providePreferencesHelper(appPreferencesHelper),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PreferencesHelper get() {
		return providePreferencesHelperFromProvider(module, provider);
	}
}
