/*
 * Plays the first ringtone of a category and waits until firebase-analytics has stored a
 * PlayRingtoneId event for it. The check reads the library's own local database instead of a mock.
 * loggedEvents turns every stored entry into one string, and waitFor polls it until the expected
 * name appears.
 */
package com.tellavex.funnysound.ringtone.delay;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.BackendTestBase;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.ListRingFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest extends BackendTestBase {
    @Test
    public void playingARingtoneLogsItsEventWithFirebaseAnalytics() {
        // Granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        MainActivity main = AppTestSupport.startApp();
        ListRingFragment list = AppTestSupport.openCategory(main, "Baby Laughs");
        // Clicking the thumbnail starts playback, which logs the play event.
        AppTestSupport.ringtoneRows(list).get(0).getBinding().thumbImage.performClick();
        AppTestSupport.waitFor(() -> loggedEvents().contains("PlayRingtoneId_s111"), 10);
    }

    /** The events firebase-analytics keeps until its service takes them, read from its local store as text. */
    private static String loggedEvents() {
        File store = RuntimeEnvironment.getApplication().getDatabasePath("google_app_measurement_local.db");
        // Before the library creates its store there is nothing to read; returning empty text lets
        // the wait keep polling instead of failing.
        if (!store.exists()) return "";
        StringBuilder events = new StringBuilder();
        // The database is opened read-only, and try-with-resources closes both cursor and
        // database. ISO_8859_1 maps each byte to one char, so ASCII event names inside the binary
        // blobs stay findable with contains.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("select entry from messages", null)) {
            while (rows.moveToNext()) events.append(new String(rows.getBlob(0), StandardCharsets.ISO_8859_1));
        }
        return events.toString();
    }
}
