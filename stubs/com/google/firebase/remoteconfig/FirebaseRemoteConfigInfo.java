// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (com.google.firebase:firebase-config, not served here).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    int getLastFetchStatus();
}
