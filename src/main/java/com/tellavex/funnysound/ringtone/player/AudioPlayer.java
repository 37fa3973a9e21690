package com.tellavex.funnysound.ringtone.player;

import android.net.Uri;

import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.util.Logger;

import d.c.b.b.f0;
import d.c.b.b.g0;
import d.c.b.b.i_2;
import d.c.b.b.i0.h_2;
import d.c.b.b.o0.o;
import d.c.b.b.o0.y;
import d.c.b.b.q0.c_2;
import d.c.b.b.q0.g_2;
import d.c.b.b.r0.k_2;
import d.c.b.b.r0.q;
import d.c.b.b.s0.e0;
import d.c.b.b.v;
import d.c.b.b.w;
import d.c.b.b.x;

public final class AudioPlayer {

	private final f0 exoPlayer;
	private int startPosition;
	private final k_2.a dataSourceFactory;
	private final PlayerEventListener eventListener;
	private final PlayerCallback callback;

	public interface PlayerCallback {
		void onEnded();
		void onReady();
		void onError(d.c.b.b.h_2 e);
	}

	public AudioPlayer(PlayerCallback eventCallback) {

		this.callback = eventCallback;

		this.startPosition = -1;
		c_2 trackSelector = new c_2();
		this.exoPlayer = i_2.g(MainApplication.Companion.getInstance(), trackSelector);
		eventListener = new PlayerEventListener();

		this.exoPlayer.P(h_2.e, true);
		this.dataSourceFactory =
			new q(MainApplication.Companion.getInstance(),
			e0.F(MainApplication.Companion.getInstance(),
				"RingtoneDev6"));
	}

	public int getCurrentPosition() {
		return (int)exoPlayer.h();
	}

	public int getDuration() {
		return (int) exoPlayer.F();
	}

	// playback state 3 is ready
	public boolean isNotReady() {
		return exoPlayer.H() != 3;
	}

	public boolean isPlaying() {
		return exoPlayer.H() == 3 && exoPlayer.G();
	}

	public void pause() {
		try {
			this.exoPlayer.Q(false);
		}
		catch (Exception e) {
			Logger.INSTANCE.error(e,"pause Error!!!");
		}
	}

	public void release() {
		this.exoPlayer.L();
	}

	public void play(String audioPath) {
		try {
			Logger.INSTANCE.info("Play Audio: " + audioPath);

			startPosition = -1;
			exoPlayer.j();
			exoPlayer.M(eventListener);
			o  mediaSource = new o.b_2(dataSourceFactory).a(Uri.parse(audioPath));
			exoPlayer.Q(true);

			exoPlayer.J(mediaSource);
			exoPlayer.C(eventListener);

		} catch (Exception e) {
			Logger.INSTANCE.error(e,"Datasource Failed: ");
		}
	}

	public void resume() {
		try {
			this.exoPlayer.Q(true);
		}
		catch (Exception e) {
			Logger.INSTANCE.error(e,"start error!!!");
		}
	}

	private final class PlayerEventListener implements x.a {

		// delegates to the listener's default implementation
		@Override
		public void c(v playbackParameters) {
			w.b(this, playbackParameters);
		}

		@Override
		public void z(g0 timeline, Object manifest, int reason) {
			w.e(this, timeline, manifest, reason);
		}

		@Override
		public void H(y trackGroups, g_2 trackSelections) {
		}

		@Override
		public void e(int repeatMode) {
			w.c(this, repeatMode);
		}

		@Override
		public void d(boolean isLoading) {
			w.a(this, isLoading);
		}

		// playback state 3 is ready, 4 is ended
		@Override
		public void v(boolean playWhenReady, int playbackState) {
			if (3 == playbackState && startPosition == -1) {
				startPosition = getDuration();
				callback.onReady();
			}
			else if (4 == playbackState && startPosition > 0) {
				callback.onEnded();
			}
		}

		@Override
		public void i(d.c.b.b.h_2 e) {
			callback.onError(e);
		}

		@Override
		public void k() {
			w.d(this);
		}
	}
}
