// Stand-in for Fast Android Networking's DownloadListener (com.amitshekhar.android:android-networking, not served here).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
