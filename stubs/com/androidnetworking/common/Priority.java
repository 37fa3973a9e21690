// Stand-in for Fast Android Networking's Priority (com.amitshekhar.android:android-networking, not served here).
package com.androidnetworking.common;

/**
 * The library's Priority also has LOW, MEDIUM and IMMEDIATE; only HIGH exists here.
 */
public enum Priority {
    HIGH
}
