package com.tellavex.funnysound.ringtone.model2;

public final class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }
}
