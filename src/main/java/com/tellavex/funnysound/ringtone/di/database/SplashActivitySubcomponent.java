/*
 * Declares the injector for SplashActivity and the abstract builder that AppComponentImpl
 * subclasses to seed the activity and build it.
 */
package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.ui.activity.splash.SplashActivity;
import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

	public abstract class SplashActivitySubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
	}
}
