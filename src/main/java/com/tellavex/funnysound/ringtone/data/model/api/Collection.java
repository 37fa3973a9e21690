package com.tellavex.funnysound.ringtone.data.model.api;

import d.c.d.e_2;
import d.c.d.x.a;

import i.d0.d.g_2;
import i.d0.d.i_2;

import java.lang.reflect.Type;

public final class Collection {
    public static final Companion Companion = new Companion(null);
    private String cateIds = "";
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
        i_2.e(cateIds, "<set-?>");
        this.cateIds = cateIds;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        i_2.e(name, "<set-?>");
        this.name = name;
    }

    @Override
    public String toString() {
        Type type = Companion.getType();
        String s = new e_2().s(this, type);
        i_2.d(s, "Gson().toJson(this, type)");
        return s;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        public final Type getType() {
            Type type = new a<Collection>() {
            }.getType();
            i_2.d(type, "object : TypeToken<Collection?>() {}.type");
            return type;
        }
    }
}
