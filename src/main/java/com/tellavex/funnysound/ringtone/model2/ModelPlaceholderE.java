package com.tellavex.funnysound.ringtone.model2;

public final class ModelPlaceholderE {
    public ModelPlaceholderE() {
    }
}
