/*
 * Holds one ParameterList, created with the bag, which Task.setData fills and tasks read through
 * getData.
 */
package com.tellavex.funnysound.ringtone.task.core;

public final class ParameterBag {
    private final ParameterList params = new ParameterList();

    public final ParameterList getParams() {
        return this.params;
    }

    public ParameterBag() {
    }
}
