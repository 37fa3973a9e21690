package com.tellavex.funnysound.ringtone.network.mnt

/** Holds the monitoring endpoint and device state that the server's config hands out. */
class MntClient private constructor() {
    private var endpoint = ""
    private var deviceState = false

    fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
    }

    fun setDeviceState(state: Boolean) {
        deviceState = state
    }

    companion object {
        private val instance = MntClient()

        fun getInstance(): MntClient = instance
    }
}
