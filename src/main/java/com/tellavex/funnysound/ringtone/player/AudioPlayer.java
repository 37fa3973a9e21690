/*
 * Plays one audio URI at a time through ExoPlayer and reports readiness, completion and errors to
 * the PlayerCallback given at construction. play stops the current track, prepares a progressive
 * source for the new path, and starts playback once it is buffered. pause and resume toggle
 * playWhenReady without reloading. startPosition is shared by play and the inner listener, where
 * -1 marks a track that is not yet ready, so onReady fires once per play call.
 */
package com.tellavex.funnysound.ringtone.player;

import android.net.Uri;

import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.util.Logger;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public final class AudioPlayer {

	private final SimpleExoPlayer exoPlayer;
	/**
	 * Stays -1 until the current track first reaches STATE_READY, then holds that track's duration
	 * in milliseconds. onEnded fires only when this value is above 0.
	 */
	private int startPosition;
	private final DataSource.Factory dataSourceFactory;
	/**
	 * A single listener instance is reused across tracks, so play can remove it and add it back.
	 */
	private final PlayerEventListener eventListener;
	private final PlayerCallback callback;

	public interface PlayerCallback {
		void onEnded();
		void onReady();
		void onError(ExoPlaybackException e);
	}

	public AudioPlayer(PlayerCallback eventCallback) {

		this.callback = eventCallback;

		this.startPosition = -1;
		DefaultTrackSelector trackSelector = new DefaultTrackSelector();
		this.exoPlayer = new SimpleExoPlayer.Builder(MainApplication.Companion.getInstance()).setTrackSelector(trackSelector).build();
		eventListener = new PlayerEventListener();

		// Passing true lets ExoPlayer manage audio focus itself, for example pausing when another
		// app takes focus.
		this.exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
		// The default data source factory reads local files, content URIs and HTTP. The user agent
		// string is sent with HTTP requests.
		this.dataSourceFactory =
			new DefaultDataSourceFactory(MainApplication.Companion.getInstance(),
			Util.getUserAgent(MainApplication.Companion.getInstance(),
				"RingtoneDev6"));
	}

	public int getCurrentPosition() {
		return (int)exoPlayer.getCurrentPosition();
	}

	public int getDuration() {
		// Duration in milliseconds, narrowed to int.
		return (int) exoPlayer.getDuration();
	}

	public boolean isNotReady() {
		return exoPlayer.getPlaybackState() != Player.STATE_READY;
	}

	public boolean isPlaying() {
		// A track counts as playing only when it is both ready and set to play, so a track still
		// buffering with playWhenReady true reports false.
		return exoPlayer.getPlaybackState() == Player.STATE_READY && exoPlayer.getPlayWhenReady();
	}

	public void pause() {
		try {
			this.exoPlayer.setPlayWhenReady(false);
		}
		catch (Exception e) {
			Logger.INSTANCE.error(e,"pause Error!!!");
		}
	}

	public void release() {
		this.exoPlayer.release();
	}

	public void play(String audioPath) {
		try {
			Logger.INSTANCE.info("Play Audio: " + audioPath);

			// Reset before loading so the next STATE_READY, which belongs to the new source,
			// triggers onReady again.
			startPosition = -1;
			exoPlayer.stop();
			// The listener is detached while the old track stops and is reattached only after
			// prepare, so stopping the old track does not reach the callback as a ready or ended
			// event.
			exoPlayer.removeListener(eventListener);
			ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(audioPath));
			// Setting playWhenReady before prepare makes playback start automatically once the
			// source is buffered.
			exoPlayer.setPlayWhenReady(true);

			exoPlayer.prepare(mediaSource);
			exoPlayer.addListener(eventListener);

		} catch (Exception e) {
			Logger.INSTANCE.error(e,"Datasource Failed: ");
		}
	}

	public void resume() {
		try {
			this.exoPlayer.setPlayWhenReady(true);
		}
		catch (Exception e) {
			Logger.INSTANCE.error(e,"start error!!!");
		}
	}

	/**
	 * Forwards ready, ended and error events to the callback; the remaining overrides defer to the
	 * interface defaults or do nothing.
	 */
	private final class PlayerEventListener implements Player.EventListener {

		// delegates to the listener's default implementation
		@Override
		public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
			Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
		}

		@Override
		public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
			Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
		}

		@Override
		public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
		}

		@Override
		public void onRepeatModeChanged(int repeatMode) {
			Player.EventListener.super.onRepeatModeChanged(repeatMode);
		}

		@Override
		public void onLoadingChanged(boolean isLoading) {
			Player.EventListener.super.onLoadingChanged(isLoading);
		}

		@Override
		public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
			// Example: the first READY after play sees startPosition -1, stores the duration, say
			// 5000, and calls onReady. A later READY after a rebuffer sees 5000 and does nothing.
			// ENDED calls onEnded only when the stored duration is positive, so a track that never
			// became ready reports no end.
			if (Player.STATE_READY == playbackState && startPosition == -1) {
				startPosition = getDuration();
				callback.onReady();
			}
			else if (Player.STATE_ENDED == playbackState && startPosition > 0) {
				callback.onEnded();
			}
		}

		@Override
		public void onPlayerError(ExoPlaybackException e) {
			// Errors are passed straight through, and startPosition is left unchanged.
			callback.onError(e);
		}

		@Override
		public void onSeekProcessed() {
			Player.EventListener.super.onSeekProcessed();
		}
	}
}
