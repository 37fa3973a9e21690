/*
 * Dagger factory for AppModule's SchedulerProvider. get and both static methods end in
 * module.provideSchedulerProvider(), which is called again on each get with no caching here. A
 * null result makes checkNotNull throw a NullPointerException with the given message.
 */
package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
	private final AppModule module;

	public SchedulerProviderFactory(AppModule module) {
		this.module = module;
	}

	public static SchedulerProviderFactory create(AppModule module) {
		return new SchedulerProviderFactory(module);
	}

	public static SchedulerProvider provideSchedulerProviderFromModule(AppModule module) {
		return proxyProvideSchedulerProvider(module);
	}

	public static SchedulerProvider proxyProvideSchedulerProvider(AppModule instance) {
		return Preconditions.checkNotNull(instance.provideSchedulerProvider(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public SchedulerProvider get() {
		return provideSchedulerProviderFromModule(module);
	}
}
