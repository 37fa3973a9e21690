/*
 * Holds one collection record, an int id, a name and a cateIds string, with non-null defaults, and
 * prints itself as JSON through Gson using a type token from its companion.
 */
package com.tellavex.funnysound.ringtone.data.model.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class Collection {
    public static final Companion Companion = new Companion(null);
    private String cateIds = "";
    /**
     * Stays -2 until setId is called.
     */
    private int id = -2;
    private String name = "";

    public final String getCateIds() {
        return this.cateIds;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCateIds(String cateIds) {
        // Null is rejected with an exception, so getCateIds never returns null.
        Intrinsics.checkNotNullParameter(cateIds, "<set-?>");
        this.cateIds = cateIds;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @Override
    public String toString() {
        Type type = Companion.getType();
        // Gson skips static fields by default, so only cateIds, id and name are written; a fresh
        // instance gives id -2 and empty strings.
        String s = new Gson().toJson(this, type);
        Intrinsics.checkNotNullExpressionValue(s, "Gson().toJson(this, type)");
        return s;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Type getType() {
            // An anonymous TypeToken subclass keeps Collection as its type; a new token is built
            // on each call.
            Type type = new TypeToken<Collection>() {
            }.getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Collection?>() {}.type");
            return type;
        }
    }
}
