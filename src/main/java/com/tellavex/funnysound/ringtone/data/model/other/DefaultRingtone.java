/*
 * Mutable holder for one ringtone's id, name and path. Each field starts as an empty string and
 * each setter rejects null, so values assigned through the setters are non-null.
 */
package com.tellavex.funnysound.ringtone.data.model.other;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultRingtone {
    private String id = "";
    private String name = "";
    private String path = "";

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }
}
