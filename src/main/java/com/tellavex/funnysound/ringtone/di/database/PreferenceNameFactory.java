/*
 * Supplies the shared-preferences name from AppModule and refuses null. AppPreferencesFactory
 * receives it, and since it is not memoized, each get calls the module again.
 */
package com.tellavex.funnysound.ringtone.di.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceNameFactory implements Factory<String> {
	private final AppModule module;

	public PreferenceNameFactory(AppModule module) {
		this.module = module;
	}

	public static PreferenceNameFactory create(AppModule module) {
		return new PreferenceNameFactory(module);
	}

	public static String providePreferenceNameFromModule(AppModule module) {
		return proxyProvidePreferenceName(module);
	}

	public static String proxyProvidePreferenceName(AppModule instance) {
		return Preconditions.checkNotNull(instance.providePreferenceName(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public String get() {
		return providePreferenceNameFromModule(module);
	}
}
