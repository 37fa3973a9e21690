/*
 * Declares the injector for MainActivity and the abstract builder that AppComponentImpl subclasses
 * to seed and build it.
 */
package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

	public abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
	}
}
