/*
 * Mutable ringtone model with catalogue fields behind getters and setters, plus public file and
 * favorite fields that hold local state. online defaults to true. The online() and file() methods
 * set a value and return this, so calls can be chained. favorite is kept as an int and read as a
 * boolean.
 */
package com.tellavex.funnysound.ringtone.data.model.other;

import java.io.Serializable;

/** A funny sound: a row of the catalogue and, when saved, of the Room table {@code ringtone}. */
public final class Ringtone implements Serializable {
    private String id;
    private String cateId;
    private String name;
    private String ringUrl;
    private String imgUrl;
    private String imgUrlDetail;
    private int order;
    /**
     * PreviewPlayer plays the local file only when this is false and file is not empty.
     */
    private boolean online = true;
    public String file;
    public int favorite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public void setRingUrl(String ringUrl) {
        this.ringUrl = ringUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrlDetail() {
        return imgUrlDetail;
    }

    public int getOrder() {
        return order;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public Ringtone online(boolean online) {
        this.online = online;
        return this;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Ringtone file(String file) {
        this.file = file;
        return this;
    }

    public boolean getFavorite() {
        // Only 1 counts as a favorite, so 0 and 2 both give false; setFavorite writes only 1 or 0.
        return favorite == 1;
    }

    public boolean isFavorite() {
        return getFavorite();
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite ? 1 : 0;
    }
}
