package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.ui.activity.splash.SplashActivity;

public interface SplashActivitySubcomponent extends f.a.b_2<SplashActivity> {

	public abstract class SplashActivitySubcomponentBuilder extends f.a.b_2.a<SplashActivity> {
	}
}
