// Stand-in for Fast Android Networking's ANError (com.amitshekhar.android:android-networking, not served here):
// the error a request ends with, carrying the HTTP status (non-2xx answer) or the cause (I/O, bad URL, parse).
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {

    public ANError(Response response) {
        // The status code is kept only in this message, while the library's ANError also returns
        // it from getErrorCode().
        super("HTTP " + response.code() + " " + response.message() + " for " + response.request().url());
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
