/*
 * Exposes AppPreferences as PreferencesHelper. get reads AppPreferences from the provider, passes
 * it through AppModule.providePreferencesHelper, which returns it unchanged, and then null-checks
 * it.
 */
package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.pref.PreferencesHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesHelperFactory implements Factory<PreferencesHelper> {
	private final AppModule module;

	private final Provider<AppPreferences> provider;

	public PreferencesHelperFactory(AppModule module, Provider<AppPreferences> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static PreferencesHelperFactory create(AppModule module, Provider<AppPreferences> provider) {
		return new PreferencesHelperFactory(module, provider);
	}

	public static PreferencesHelper providePreferencesHelperFromProvider(AppModule module,
			Provider<AppPreferences> provider) {
		// The AppPreferences provider is read on every call; AppComponentImpl keeps a single
		// PreferencesHelper by wrapping this factory in DoubleCheck.
		return proxyProvidePreferencesHelper(module, provider.get());
	}

	public static PreferencesHelper proxyProvidePreferencesHelper(AppModule instance,
			AppPreferences appPreferencesHelper) {
		return Preconditions.checkNotNull(instance.providePreferencesHelper(appPreferencesHelper),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PreferencesHelper get() {
		return providePreferencesHelperFromProvider(module, provider);
	}
}
