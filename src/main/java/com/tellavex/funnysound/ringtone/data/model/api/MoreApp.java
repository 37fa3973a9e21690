/*
 * Read-only model of the more-apps reply. data starts as an empty list, and each App exposes its
 * name, image URL and target URL through getters only.
 */
package com.tellavex.funnysound.ringtone.data.model.api;

import java.util.ArrayList;
import java.util.List;

/** The more-apps reply of the backend: {"data":[{"name","urlImg","url"}…]}. */
public final class MoreApp {
    private List<App> data = new ArrayList<>();

    public List<App> getData() {
        return data;
    }

    public static final class App {
        private String name;
        private String urlImg;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrlImg() {
            return urlImg;
        }

        public String getUrl() {
            return url;
        }
    }
}
