package com.tellavex.funnysound.ringtone.app;

import android.app.Activity;

import f.a.c_2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

/**
 * Accessor class to inject content into {@link MainApplication}.
 */
public final class MainApplicationAccessor {

	public static void setActivityProvider(MainApplication application,
														 c_2<Activity> activityInjector) {
		application.activityInjector = activityInjector;
	}

	public static void setCalligraphyConfig(MainApplication application, CalligraphyConfig calligraphyConfig) {
		application.calligraphyConfig = calligraphyConfig;
	}
}
