package com.tellavex.funnysound.ringtone.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.BackendTestBase;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.event.LoadDoneRemoteConfigEvent;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.task.core.Task;
import com.tellavex.funnysound.ringtone.task.core.TaskBuilder;
import com.tellavex.funnysound.ringtone.task.core.TaskId;
import com.tellavex.funnysound.ringtone.model.URLBuilder;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest extends BackendTestBase {
    /**
     * Counts the catalogue requests; the country's catalogue path starts with /funny/.
     */
    private static long catalogueRequests() {
        return server.requests().stream().filter(r -> r.startsWith("/funny/")).count();
    }

    @Test
    public void startShowsTheServersCatalogueForTheCountryAndASecondStartReadsTheCache() {
        MainActivity main = AppTestSupport.startApp();
        // Favorite comes first, followed by the server's categories for the US catalogue in their
        // order.
        assertEquals(Arrays.asList("Favorite", "Funny Voices", "Baby Laughs", "Party Noisemakers"), AppTestSupport.homeCategories(main));
        assertTrue(server.requests().contains("/funny/en_US.json"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "files/cacheFunnys.d").exists());
        assertEquals("http://127.0.0.1:8765/storage/US/ringstorage/", URLBuilder.Companion.getInstance().getStorageFor("funny/a.mp3"));

        // A second start must add no catalogue request, which shows the list comes from the cache
        // file checked above.
        long fetched = catalogueRequests();
        AppTestSupport.startApp();
        assertEquals(fetched, catalogueRequests());
    }

    @Test
    public void aFailingHostIsAnsweredThroughTheFallbackHost() {
        // One failure on the main host makes the app retry under /backup, marking the retry with
        // &error=true at the end of its query.
        server.failNext("/rest/moreapps", 1);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        MoreApp apps = app.getAppComponent().getDataManager().getMoreApps().blockingFirst();
        assertFalse(apps.getData().isEmpty());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/backup/rest/moreapps") && r.endsWith("&error=true")));

        // with no fallback host for the address, the host's own answer comes back
        String error = app.getAppComponent().getDataManager().getStringWithHeaders("http://127.0.0.1:8765/nothing-here")
                .onErrorReturn(Throwable::getMessage).blockingFirst();
        assertTrue(error, error.startsWith("HTTP 404"));
    }

    /**
     * Counts LoadDoneRemoteConfigEvent posts on the default bus.
     */
    public static class ConfigLoads {
        int count;

        @Subscribe
        public void onLoaded(LoadDoneRemoteConfigEvent event) {
            count++;
        }
    }

    @Test
    public void aCountryReplyThatIsNoCountryStillLoadsTheRemoteConfig() {
        ConfigLoads loads = new ConfigLoads();
        EventBus.getDefault().register(loads);
        // This wait absorbs the event from the application's start, and the reset below makes the
        // next wait count only the task's own load.
        AppTestSupport.waitFor(() -> loads.count > 0, 10); // the application's own start
        loads.count = 0;
        // With country OT, the task asks the default storage for the country.
        AppPreferences.getInstance().put("setting_country", "OT");
        URLBuilder.Companion.setDefaultStorage("http://127.0.0.1:8765/rest/moreapps"); // it answers JSON, not a country
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // SYNC runs the task on the calling thread.
        new TaskBuilder(TaskId.LOAD_REMOTE_CONFIG).addArg(app.getAppComponent().getDataManager()).addArg(app.getAppComponent().getSchedulerProvider())
                .setExecType(Task.ExecType.SYNC).build().execute();
        AppTestSupport.waitFor(() -> loads.count > 0, 10);
        EventBus.getDefault().unregister(loads);
    }

    @Test
    public void moreAppsThatFailOnceLoadOnTheRetry() {
        MainActivity main = AppTestSupport.startApp();
        MainPresenter presenter = new ViewModelProvider(main, main.viewModelFactory).get(MainPresenter.class);
        // Emptying the cache lets the wait below see when the retried load fills it again.
        DataCache.Companion.getInstance().setMoreApps(new ArrayList<>());
        // Main and backup host each fail once, so the first load fails completely and only the
        // retry can succeed.
        server.failNext("/rest/moreapps", 1);
        server.failNext("/backup/rest/moreapps", 1);
        presenter.loadMoreApps();
        AppTestSupport.waitFor(() -> !DataCache.Companion.getInstance().getMoreApps().isEmpty(), 10);
        assertTrue(presenter.getLoadMoreRetried());
    }
}
