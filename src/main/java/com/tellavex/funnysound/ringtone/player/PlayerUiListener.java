/*
 * Callbacks a player screen implements to follow loading, play, pause, stop, progress and source
 * changes.
 */
package com.tellavex.funnysound.ringtone.player;

public interface PlayerUiListener {

	void onLoading();
	void onComplete();
	void onProgress(int progress);
	void onPlay();
	void onResume();
	void onPause();
	void onStop();
	void onSourceChanged(String source);
}
