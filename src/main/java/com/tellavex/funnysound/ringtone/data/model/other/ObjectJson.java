/*
 * Gson-mapped API reply that carries a list of Ringtone items under "data", together with
 * "message" and "status"; "status" is stored in statusCode.
 */
package com.tellavex.funnysound.ringtone.data.model.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ObjectJson {
    @Expose
    @SerializedName("data")
    private final List<Ringtone> data = new ArrayList<>();
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String statusCode;

    public final List<Ringtone> getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }
}
