/*
 * Holds the application-wide binding methods that the factories call: font config, context,
 * preference name, schedulers, and the mappings from concrete helpers to their interfaces.
 */
package com.tellavex.funnysound.ringtone.di.database;

import android.content.Context;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.repository.AppRepository;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.repository.api.ApiHelper;
import com.tellavex.funnysound.ringtone.repository.api.AppApiHelper;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.pref.PreferencesHelper;
import com.tellavex.funnysound.ringtone.util.scheduler.AppSchedulerProvider;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

public final class AppModule {
	public CalligraphyConfig provideCalligraphyConfig() {
		// Sets the default font for inflated views; a view may name another font through the
		// fontPath attribute.
		return new CalligraphyConfig.Builder().setDefaultFontPath("fonts/UTM_Sans.ttf")
				.setFontAttrId(R.attr.fontPath).build();
	}

	/**
	 * The application itself serves as the context, so it lives as long as the process.
	 */
	public Context provideContext(MainApplication application) {
		return application;
	}

	public String providePreferenceName() {
		return "funnysound_pref";
	}

	/**
	 * Returns a new scheduler provider on each call.
	 */
	public SchedulerProvider provideSchedulerProvider() {
		return new AppSchedulerProvider();
	}

	/**
	 * Identity mappings: each of these returns its argument, so the concrete class is exposed
	 * under its interface type.
	 */
	public ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
		return appApiHelper;
	}

	public PreferencesHelper providePreferencesHelper(AppPreferences appPreferencesHelper) {
		return appPreferencesHelper;
	}

	public RingtoneRepository provideDataManager(AppRepository appDataManager) {
		return appDataManager;
	}
}
