/*
 * Read-only category model with getters and no setters. rings starts as an empty list, so getRings
 * is not null unless the field is overwritten.
 */
package com.tellavex.funnysound.ringtone.data.model.api;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A category of the catalogue with its sounds. */
public final class FunnyRingInfo implements Serializable {
    private String cateId;
    private String name;
    private int order;
    /**
     * The field itself is named getImgUrl, so its getter is getGetImgUrl.
     */
    private String getImgUrl;
    private List<Ringtone> rings = new ArrayList<>();

    public String getCateId() {
        return cateId;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getGetImgUrl() {
        return getImgUrl;
    }

    public List<Ringtone> getRings() {
        return rings;
    }
}
