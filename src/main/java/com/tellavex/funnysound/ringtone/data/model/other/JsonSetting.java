/*
 * Top-level shape of the settings JSON: a CommonInfo block plus a list of Settings entries.
 * Companion.getType supplies the reflective Type of this class for use with Gson.
 */
package com.tellavex.funnysound.ringtone.data.model.other;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public final class JsonSetting {
    public static final Companion Companion = new Companion();
    public CommonInfo commonInfo;
    private List<Settings> ServerInfo;

    /**
     * commonInfo stays null until it is set or deserialized. Reading it before then throws an
     * uninitialized-property exception instead of returning null.
     */
    public final CommonInfo getCommonInfo() {
        CommonInfo commonInfo = this.commonInfo;
        if (commonInfo != null) {
            return commonInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonInfo");
        throw null;
    }

    public final List<Settings> getServerInfo() {
        return this.ServerInfo;
    }

    public final void setCommonInfo(CommonInfo commonInfo) {
        Intrinsics.checkNotNullParameter(commonInfo, "<set-?>");
        this.commonInfo = commonInfo;
    }

    public final void setServerInfo(List<Settings> list) {
        this.ServerInfo = list;
    }

    public static final class Companion {
        private Companion() {
        }

        public static Type getType() {
            // The anonymous TypeToken subclass records JsonSetting as its type argument, which
            // getType then reads back.
            Type type = new TypeToken<JsonSetting>() {

            }.getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<JsonSetting?>() {}.type");
            return type;
        }
    }
}
