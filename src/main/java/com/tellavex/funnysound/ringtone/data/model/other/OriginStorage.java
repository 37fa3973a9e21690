/*
 * Read-only holder for four strings describing storage and language. Gson fills it, and toString
 * serializes it back to JSON using the Companion type. Every field starts empty, and only getLang
 * substitutes a value for an empty field.
 */
package com.tellavex.funnysound.ringtone.data.model.other;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class OriginStorage {
    public static final Companion Companion = new Companion();

    private final String folderSupport;
    private final String lang;
    private final String storageNCVN;
    private final String storageOrigin;

    public OriginStorage() {
        this.lang = "";
        this.folderSupport = "";
        this.storageOrigin = "";
        this.storageNCVN = "";
    }

    public final String getFolderSupport() {
        return this.folderSupport;
    }

    public final String getLang() {
        // A null or empty lang yields "en_OT"; any other stored value is returned as is.
        return TextUtils.isEmpty(this.lang) ? "en_OT" : this.lang;
    }

    public final String getStorageNCVN() {
        return this.storageNCVN;
    }

    public final String getStorageOrigin() {
        return this.storageOrigin;
    }

    @Override
    public String toString() {
        // Serializes the raw fields, so an empty lang appears empty in this JSON even though
        // getLang reports "en_OT".
        String s = new Gson().toJson(this, Companion.getType());
        Intrinsics.checkNotNullExpressionValue(s, "Gson().toJson(this, type)");
        return s;
    }

    public static final class Companion {
        private Companion() {
        }

        public static Type getType() {
            Type type = new TypeToken<OriginStorage>() {

            }.getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<OriginStorage?>() {}.type");
            return type;
        }

    }
}
