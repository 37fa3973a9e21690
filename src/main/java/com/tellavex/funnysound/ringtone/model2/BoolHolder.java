package com.tellavex.funnysound.ringtone.model2;

public final class BoolHolder {
    private boolean enabled;

    public BoolHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
