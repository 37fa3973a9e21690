package com.tellavex.funnysound.ringtone.model2;

public final class IntBoolPair {
    private int count;
    private boolean isActive;

    public IntBoolPair(int count, boolean isActive) {
        this.count = count;
        this.isActive = isActive;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isActive() {
        return isActive;
    }
}
