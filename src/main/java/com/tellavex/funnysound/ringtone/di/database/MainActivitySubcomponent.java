package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;

public interface MainActivitySubcomponent extends f.a.b_2<MainActivity> {

	public abstract class MainActivitySubcomponentBuilder extends f.a.b_2.a<MainActivity> {
	}
}
