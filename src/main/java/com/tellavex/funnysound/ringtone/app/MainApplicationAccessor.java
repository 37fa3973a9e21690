/*
 * Static setters that write MainApplication's activityInjector and calligraphyConfig fields from
 * outside that class, so dependency injection code can fill them. Each setter overwrites whatever
 * the field held.
 */
package com.tellavex.funnysound.ringtone.app;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

/**
 * Accessor class to inject content into {@link MainApplication}.
 */
public final class MainApplicationAccessor {

	public static void setActivityInjector(MainApplication application,
														 DispatchingAndroidInjector<Activity> activityInjector) {
		application.activityInjector = activityInjector;
	}

	public static void setCalligraphyConfig(MainApplication application, CalligraphyConfig calligraphyConfig) {
		application.calligraphyConfig = calligraphyConfig;
	}
}
