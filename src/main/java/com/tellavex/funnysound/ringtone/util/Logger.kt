/*
 * Writes to the Android log under one fixed tag. A null message is logged as the text "null", and
 * the format overload uses String.format with the default locale.
 */
package com.tellavex.funnysound.ringtone.util

import android.util.Log

object Logger {
    private const val TAG = "FunnySound"

    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    fun info(format: String, vararg args: Any?) {
        Log.i(TAG, String.format(format, *args))
    }

    fun debug(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun error(throwable: Throwable?, message: String?) {
        Log.e(TAG, message.toString(), throwable)
    }
}
