/*
 * Dagger factory that builds a new RingtoneLocalSource on each get, asking the AppDatabase
 * provider for the database at that moment. create wraps a provider, and newInstance does the
 * construction, so newInstance can be called without a factory instance.
 */
package com.tellavex.funnysound.ringtone.data.local.db;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RingtoneLocalSourceFactory implements Factory<RingtoneLocalSource> {
	private final Provider<AppDatabase> provider;

	public RingtoneLocalSourceFactory(Provider<AppDatabase> provider) {
		this.provider = provider;
	}

	@Override
	public RingtoneLocalSource get() {
		return newInstance(provider);
	}

	public static RingtoneLocalSourceFactory create(Provider<AppDatabase> provider) {
		return new RingtoneLocalSourceFactory(provider);
	}

	public static RingtoneLocalSource newInstance(Provider<AppDatabase> provider) {
		return new RingtoneLocalSource(provider.get());
	}
}
