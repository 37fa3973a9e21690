package com.tellavex.funnysound.ringtone.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.BackendTestBase;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.model.URLBuilder;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest extends BackendTestBase {
    private static long catalogueRequests() {
        return server.requests().stream().filter(r -> r.startsWith("/funny/")).count();
    }

    @Test
    public void startShowsTheServersCatalogueForTheCountryAndASecondStartReadsTheCache() {
        MainActivity main = AppTestSupport.startApp();
        assertEquals(Arrays.asList("Favorite", "Funny Voices", "Baby Laughs", "Party Noisemakers"), AppTestSupport.homeCategories(main));
        assertTrue(server.requests().contains("/funny/en_US.json"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "files/cacheFunnys.d").exists());
        assertEquals("http://127.0.0.1:8765/storage/US/ringstorage/", URLBuilder.Companion.getInstance().getStorageFor("funny/a.mp3"));

        long fetched = catalogueRequests();
        AppTestSupport.startApp();
        assertEquals(fetched, catalogueRequests());
    }

    @Test
    public void aFailingHostIsAnsweredThroughTheFallbackHost() {
        server.failNext("/rest/moreapps", 1);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        MoreApp apps = app.getAppComponent().getDataManager().getMoreApps().blockingFirst();
        assertFalse(apps.getData().isEmpty());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/backup/rest/moreapps") && r.endsWith("&error=true")));
    }

    @Test
    public void moreAppsThatFailOnceLoadOnTheRetry() {
        MainActivity main = AppTestSupport.startApp();
        MainPresenter presenter = new ViewModelProvider(main, main.viewModelFactory).get(MainPresenter.class);
        DataCache.Companion.getInstance().setMoreApps(new ArrayList<>());
        server.failNext("/rest/moreapps", 1);
        server.failNext("/backup/rest/moreapps", 1);
        presenter.loadMoreApps();
        AppTestSupport.waitFor(() -> !DataCache.Companion.getInstance().getMoreApps().isEmpty(), 10);
        assertTrue(presenter.getLoadMoreRetried());
    }
}
