// Stand-in for JobSchedulerCompat's PersistableBundle (com.doist.jobschedulercompat, not served here):
// wraps the framework android.os.PersistableBundle.
package com.doist.jobschedulercompat;

/**
 * Every read and write goes to a framework bundle, which needs API 21, unlike JobSchedulerCompat's
 * own bundle.
 */
public final class PersistableBundle {
    private final android.os.PersistableBundle bundle;

    public PersistableBundle() {
        this(new android.os.PersistableBundle());
    }

    PersistableBundle(android.os.PersistableBundle bundle) {
        this.bundle = bundle;
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public int getInt(String key) {
        return bundle.getInt(key);
    }

    android.os.PersistableBundle toFramework() {
        return bundle;
    }
}
