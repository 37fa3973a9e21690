package com.tellavex.funnysound.ringtone.data.model.other;

/** An entry of the config's "ServerInfo" list; nothing in the app reads its fields. */
public final class Settings {
}
