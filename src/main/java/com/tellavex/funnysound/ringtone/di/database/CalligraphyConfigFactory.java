/*
 * Supplies the CalligraphyConfig from AppModule and refuses null. AppComponentImpl wraps this
 * factory in DoubleCheck, so the config is built once.
 */
package com.tellavex.funnysound.ringtone.di.database;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalligraphyConfigFactory implements Factory<CalligraphyConfig> {
	private final AppModule module;

	public CalligraphyConfigFactory(AppModule module) {
		this.module = module;
	}

	public static CalligraphyConfigFactory create(AppModule module) {
		return new CalligraphyConfigFactory(module);
	}

	/**
	 * Each call builds a new config; caching happens only in the wrapping provider.
	 */
	public static CalligraphyConfig provideCalligraphyConfigFromModule(AppModule module) {
		return proxyProvideCalligraphyConfig(module);
	}

	public static CalligraphyConfig proxyProvideCalligraphyConfig(AppModule instance) {
		return Preconditions.checkNotNull(instance.provideCalligraphyConfig(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public CalligraphyConfig get() {
		return provideCalligraphyConfigFromModule(module);
	}
}
