package com.tellavex.funnysound.ringtone.model2;

public final class AppModule {
    public AppModule() {
    }
}
