package com.tellavex.funnysound.ringtone.data.local.db;

import f.b.c_2;
import h.a.a;

public final class RingtoneLocalSourceFactory implements c_2<RingtoneLocalSource> {
	private final a<AppDatabase> provider;

	public RingtoneLocalSourceFactory(a<AppDatabase> provider) {
		this.provider = provider;
	}

	@Override
	public RingtoneLocalSource get() {
		return newInstance(provider);
	}

	public static RingtoneLocalSourceFactory create(a<AppDatabase> provider) {
		return new RingtoneLocalSourceFactory(provider);
	}

	public static RingtoneLocalSource newInstance(a<AppDatabase> provider) {
		return new RingtoneLocalSource(provider.get());
	}
}
