/*
 * Ordered list of task arguments whose reads return null instead of throwing when the index is
 * past the end.
 */
package com.tellavex.funnysound.ringtone.task.core;

import java.util.ArrayList;

import timber.log.Timber;

public final class ParameterList {
    private final ArrayList<Object> values = new ArrayList<>();

    private final Object checkedValueAt(int index) {
        // Example: with two values, valueAt(2) logs "2/2" and returns null; a negative index is
        // not caught here.
        if (index >= this.values.size()) {
            Timber.e("parameter index out of bounds:" + index + "/" + this.values.size());
            return null;
        } else {
            return this.values.get(index);
        }
    }

    public final Object valueAt(int index) {
        return this.checkedValueAt(index);
    }

    public final void add(Object value) {
        this.values.add(value);
    }
}
