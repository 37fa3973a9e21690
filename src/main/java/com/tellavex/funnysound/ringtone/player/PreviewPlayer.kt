/*
 * A single shared player that drives one AudioPlayer and reports to a set of PlayerUiListener
 * rows. play replaces the listeners with the caller's, records the ringtone, sets the state to
 * LOADING and then starts the audio. AudioPlayer's onReady, onEnded and onError callbacks move the
 * state to PLAY, COMPLETE or STOP. While the state is PLAY, a main-thread runnable reports
 * progress every 200 ms. current marks the active ringtone, and once stop clears it, late player
 * callbacks are ignored.
 */
package com.tellavex.funnysound.ringtone.player

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone
import com.tellavex.funnysound.ringtone.model.URLBuilder
import com.tellavex.funnysound.ringtone.util.Logger

/**
 * Plays the preview of one ringtone at a time over [AudioPlayer] and tells the rows listening:
 * onSourceChanged/onLoading when a sound is asked for, onResume when it plays, onProgress (percent)
 * while it plays, onPause when paused, onPlay when it has played to its end, onComplete/onStop when it is stopped.
 */
class PreviewPlayer private constructor() : AudioPlayer.PlayerCallback {
    enum class PlaybackState {
        LOADING,
        PLAY,
        PAUSE,
        COMPLETE,
        STOP
    }

    private val audioPlayer: AudioPlayer by lazy { AudioPlayer(this) }
    private val listeners = LinkedHashSet<PlayerUiListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var current: Ringtone? = null
    /**
     * While this is true, play ignores new requests; it is set only through setBusy.
     */
    private var busy = false

    var playbackState: PlaybackState? = null
        private set

    val position: Int
        get() = audioPlayer.currentPosition

    val duration: Int
        get() = audioPlayer.duration

    /**
     * Turning this off stops any current sound, and play turns it back on.
     */
    var isEnabled = true
        set(value) {
            field = value
            if (!value) stop()
        }

    private val progressUpdate = object : Runnable {
        override fun run() {
            // The loop ends on its own once the state leaves PLAY, so pause needs no
            // removeCallbacks.
            if (playbackState != PlaybackState.PLAY) return
            val duration = audioPlayer.duration
            // Percent by integer division: 1500 ms of 6000 ms gives 25. A non-positive duration
            // skips the report but keeps the loop going.
            if (duration > 0) notifyListeners { it.onProgress(audioPlayer.currentPosition * 100 / duration) }
            handler.postDelayed(this, 200)
        }
    }

    fun play(ringtone: Ringtone, listener: PlayerUiListener) {
        if (busy) return
        // The previous row hears onComplete before its listener is dropped.
        if (current != null) notifyListeners { it.onComplete() }
        listeners.clear()
        listeners.add(listener)
        current = ringtone
        isEnabled = true
        playbackState = PlaybackState.LOADING
        notifyListeners { it.onSourceChanged(ringtone.name) }
        notifyListeners { it.onLoading() }
        audioPlayer.play(sourceOf(ringtone))
    }

    // The downloaded file when there is one, else the stream on the ringtone storage
    private fun sourceOf(ringtone: Ringtone): String {
        val file = ringtone.file
        // Example: an offline ringtone with a saved file plays that path, while an online one, or
        // one with an empty file, plays the storage prefix for ringUrl followed by ringUrl.
        return if (!ringtone.isOnline && !TextUtils.isEmpty(file)) file
        else URLBuilder.instance.getStorageFor(ringtone.ringUrl) + ringtone.ringUrl
    }

    fun isPlaying(ringtone: Ringtone): Boolean = current != null && current!!.id == ringtone.id

    // Pauses a playing sound, resumes a paused one
    fun pause() {
        when (playbackState) {
            PlaybackState.PLAY -> {
                audioPlayer.pause()
                playbackState = PlaybackState.PAUSE
                notifyListeners { it.onPause() }
            }
            PlaybackState.PAUSE -> {
                audioPlayer.resume()
                playbackState = PlaybackState.PLAY
                notifyListeners { it.onResume() }
                // Removing the callback first keeps a single progress loop when one is still
                // queued.
                handler.removeCallbacks(progressUpdate)
                handler.post(progressUpdate)
            }
            else -> {}
        }
    }

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    fun addListener(listener: PlayerUiListener) {
        listeners.add(listener)
    }

    fun isSoundPlaying(): Boolean = playbackState == PlaybackState.PLAY

    fun stopPlayback() {
        stop()
    }

    private fun stop() {
        if (current == null) return
        audioPlayer.pause()
        playbackState = PlaybackState.STOP
        notifyListeners { it.onStop() }
        notifyListeners { it.onComplete() }
        // current is cleared last, so an onReady or onEnded that arrives afterwards is ignored.
        current = null
    }

    private fun notifyListeners(call: (PlayerUiListener) -> Unit) {
        // Iterates a copy, so a callback may add listeners without breaking the loop.
        for (listener in listeners.toList()) call(listener)
    }

    override fun onReady() {
        if (current == null) return
        playbackState = PlaybackState.PLAY
        notifyListeners { it.onResume() }
        handler.removeCallbacks(progressUpdate)
        handler.post(progressUpdate)
    }

    override fun onEnded() {
        if (current == null) return
        playbackState = PlaybackState.COMPLETE
        // The COMPLETE state ends the progress loop, so the bar is set to 100 here. current stays
        // set, so isPlaying still matches this ringtone.
        notifyListeners { it.onProgress(100) }
        notifyListeners { it.onPlay() }
    }

    override fun onError(e: ExoPlaybackException) {
        Logger.error(e, "Play error")
        stop()
    }

    companion object {
        private val sharedInstance by lazy { PreviewPlayer() }

        fun getInstance(): PreviewPlayer = sharedInstance
    }
}
