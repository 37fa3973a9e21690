/*
 * Checks the daily notification job. It is scheduled at app start with a country text in its
 * extras, runs through NotifyJobService to post a notification that opens SplashActivity, and
 * falls back to the app name when the switch is off. A last test resets the default ringtone to
 * the one saved on the first open. dailyJob polls JobScheduler for job id 123456, and parametersOf
 * builds JobParameters by reflection because its constructors are not public.
 */
package com.tellavex.funnysound.ringtone.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.provider.Settings;

import androidx.lifecycle.ViewModelProvider;

import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.FakeMediaStore;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainPresenter;
import com.tellavex.funnysound.ringtone.ui.activity.splash.SplashActivity;

import java.lang.reflect.Constructor;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The Robolectric application, used as the context for system services and settings.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Example: if the UTC hour is 15, the offset is 12 - 15 = -3 hours, and local time reads 12.
     * Offsets range from -11 to +12, all valid zone offsets.
     */
    @Before
    public void atNoon() {
        // notifications only show from 8:00 to 21:59 local time
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
    }

    private JobInfo dailyJob() {
        // Returns the pending job once it exists; waitFor keeps polling while the scheduler
        // returns null.
        return AppTestSupport.waitFor(() -> app.getSystemService(JobScheduler.class).getPendingJob(123456), 10);
    }

    private static JobParameters parametersOf(JobInfo job) throws Exception {
        // Picks the first declared constructor whose first parameter is an IBinder and that takes
        // at least three parameters. Matching by shape, not one exact signature, lets it fit
        // differing constructor lists. The PersistableBundle gets the job's extras, primitives get
        // zero or false, and other references stay null.
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length < 3 || types[0] != IBinder.class) continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == PersistableBundle.class) args[i] = job.getExtras();
                else if (types[i] == int.class) args[i] = 0;
                else if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == long.class) args[i] = 0L;
            }
            c.setAccessible(true);
            return (JobParameters) c.newInstance(args);
        }
        // Reached only when no declared constructor has that shape.
        throw new AssertionError("no JobParameters constructor");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding, so an icon that is no bitmap shows as none
    public void theDailyJobCarriesTheCountrysTextAndShowsANotificationThatOpensTheApp() throws Exception {
        AppTestSupport.startApp();
        JobInfo job = dailyJob();
        Set<String> usTexts = AppPreferences.getInstance().getStringSet("US_NOTIFY");
        // The app start stores three US texts.
        assertEquals(3, usTexts.size());
        String description = job.getExtras().getString("notificationDescriptionKey");
        // Each text is quoted, and each placeholder is swapped for \E.*\Q, which closes the quote,
        // matches anything, and reopens it. For example, "Hi <app name>!" becomes \QHi \E.*\Q!\E,
        // which matches "Hi Funny!".
        assertTrue(usTexts.stream().anyMatch(text -> description.matches(
                java.util.regex.Pattern.quote(text).replace("<app name>", "\\E.*\\Q").replace("<model name>", "\\E.*\\Q"))));

        // Clearing all jobs makes the dailyJob() call at the end pass only if running the service
        // schedules the job again.
        app.getSystemService(JobScheduler.class).cancelAll();
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList()); // the app is in the background
        NotifyJobService service = Robolectric.setupService(NotifyJobService.class);
        // The job runs with the same extras the app scheduled, so the notification text must equal
        // that description.
        service.onStartJob(parametersOf(job));
        Notification shown = AppTestSupport.waitFor(() -> shadowOf(app.getSystemService(NotificationManager.class))
                .getAllNotifications().stream().findFirst().orElse(null), 10);
        assertEquals(description, shadowOf(shown).getContentText());
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNotNull(shown.getLargeIcon());
        // The service has rescheduled the next day's job.
        dailyJob();
    }

    @Test
    public void withTheSwitchOffTheNotificationTextIsTheDefault() {
        MainActivity main = AppTestSupport.startApp();
        // Waits for the job from startup, so the switch change below acts on an already scheduled
        // notification.
        dailyJob();
        main.mBinding.layoutItemMenu.notificationSwitch.setChecked(false);
        assertFalse(AppPreferences.getInstance().isNotifyOn());
        // Rescheduling with notifications off must put the plain app name into the extras.
        NotifyScheduler.INSTANCE.scheduleDailyNotify(app);
        assertEquals(app.getString(R.string.app_name), dailyJob().getExtras().getString("notificationDescriptionKey"));
    }

    @Test
    public void resetBringsBackTheDefaultSoundsSavedOnTheFirstOpen() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        Uri original = Uri.parse("content://media/internal/audio/media/7");
        // Written before the app starts, so the first open saves this ringtone as the one to
        // restore.
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, original.toString());
        MainActivity main = AppTestSupport.startApp();
        // Changes the default after the first open, so the reset has something to undo.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, Uri.parse("content://media/external/audio/media/1"));

        // The presenter comes from the activity's own factory, so it shares the app's state. The
        // three strings name the stored keys of the saved defaults.
        new ViewModelProvider(main, main.viewModelFactory).get(MainPresenter.class)
                .resetRingtonesToDefault("ringtone_uri", "notification_uri", "alarm_uri");
        assertEquals(original, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals(app.getString(R.string.reset_ringtone_success), ShadowToast.getTextOfLatestToast());
    }
}
