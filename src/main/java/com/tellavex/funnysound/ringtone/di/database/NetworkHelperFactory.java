package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

public final class NetworkHelperFactory implements f.b.c_2<SchedulerProvider> {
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
		return (SchedulerProvider) f.b.g_2.b(instance.provideNetworkHelper(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public SchedulerProvider get() {
		return provideNetworkHelperFromModule(module);
	}
}
