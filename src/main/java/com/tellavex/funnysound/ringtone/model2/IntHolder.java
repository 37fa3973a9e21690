package com.tellavex.funnysound.ringtone.model2;

public final class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
