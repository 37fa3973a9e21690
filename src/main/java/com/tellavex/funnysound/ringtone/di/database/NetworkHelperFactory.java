package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkHelperFactory implements Factory<SchedulerProvider> {
	private final AppModule module;

	public NetworkHelperFactory(AppModule module) {
		this.module = module;
	}

	public static NetworkHelperFactory create(AppModule module) {
		return new NetworkHelperFactory(module);
	}

	public static SchedulerProvider provideNetworkHelperFromModule(AppModule module) {
		return proxyProvideNetworkHelper(module);
	}

	public static SchedulerProvider proxyProvideNetworkHelper(AppModule instance) {
		return (SchedulerProvider) Preconditions.checkNotNull(instance.provideNetworkHelper(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public SchedulerProvider get() {
		return provideNetworkHelperFromModule(module);
	}
}
