// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config, not served here).
// The defaults are read from the XML given to setDefaultsAsync. fetchAndActivate fetches the remote values,
// {"entries": {key: value, ...}}, over HTTP from the address in the app's string resource url_remote_config
// (the backend stand-in on this machine) and activates them.
package com.google.firebase.remoteconfig;

import android.app.AppGlobals;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    /**
     * Firebase also defines LAST_FETCH_STATUS_THROTTLED (2); this stub has no throttled status,
     * since it never throttles a fetch.
     */
    public static final int LAST_FETCH_STATUS_FAILURE = 1;

    private static final Executor FETCH_EXECUTOR = command -> {
        Thread thread = new Thread(command, "remote-config-fetch");
        thread.setDaemon(true);
        thread.start();
    };

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile Map<String, String> activated = Collections.emptyMap();
    private volatile int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Replaces the defaults with the entries of {@code <defaultsMap><entry><key/><value/></entry>…}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> entries = new HashMap<>();
        try (XmlResourceParser parser = AppGlobals.getInitialApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        entries.put(key, value);
                    }
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse or read error fails the returned task here, whereas Firebase logs it and
            // keeps the entries parsed so far.
            return Tasks.forException(e);
        }
        defaults = entries;
        return Tasks.forResult(null);
    }

    /**
     * Fetches the remote values in the background and activates them: completes with true when the activated values
     * changed, false when they did not, and fails when the fetch fails.
     */
    public Task<Boolean> fetchAndActivate() {
        // Every call goes to the network, unlike Firebase, which by default returns cached values
        // when the last fetch is within the minimum fetch interval of twelve hours.
        return Tasks.call(FETCH_EXECUTOR, () -> {
            try {
                Context context = AppGlobals.getInitialApplication();
                int urlId = context.getResources().getIdentifier("url_remote_config", "string", context.getPackageName());
                HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(urlId)).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("remote config fetch answered HTTP " + connection.getResponseCode());
                }
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JSONObject entries = new JSONObject(body).getJSONObject("entries");
                Map<String, String> fetched = new HashMap<>();
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, entries.getString(key));
                }
                boolean changed = !fetched.equals(activated);
                activated = fetched;
                lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
                return changed;
            } catch (Exception e) {
                lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
                // The task fails with the raw exception, whereas Firebase fails fetches with a
                // FirebaseRemoteConfigException subclass.
                throw e;
            }
        });
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    public FirebaseRemoteConfigInfo getInfo() {
        int status = lastFetchStatus;
        return () -> status;
    }
}
