/*
 * Starts the app with AppTestSupport.startApp and checks, by category name, what the home list
 * shows. Unlike the other test classes here, it does not extend BackendTestBase. One test checks
 * the categories of a plain start and that FunnyRingAdapter.updateFunnyList replaces the rows. The
 * other writes a cacheFunnys.d file before starting and expects that file's categories.
 */
package com.tellavex.funnysound.ringtone.ui.activity.splash;

import static org.junit.Assert.assertEquals;

import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.FunnyRingAdapter;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void withNoServerTheLauncherEndsOnTheHomeListOfTheBundledCategories() {
        MainActivity main = AppTestSupport.startApp();
        assertEquals(Arrays.asList("Favorite", "Animals", "Horns & Whistles", "Robots"), AppTestSupport.homeCategories(main));

        FunnyRingAdapter home = (FunnyRingAdapter) AppTestSupport.homeFragment(main).mBinding.recyclerView.getAdapter();
        // Indices 2 and 3 of the cached infos, which the wait below expects to be "Horns &
        // Whistles" and "Robots". new ArrayList copies the subList view, so the adapter gets its
        // own list rather than a view backed by the cache's list.
        home.updateFunnyList(new ArrayList<>(DataCache.Companion.getInstance().getFunnyRingInfos().subList(2, 4)));
        AppTestSupport.waitFor(() -> AppTestSupport.homeCategories(main).equals(Arrays.asList("Horns & Whistles", "Robots")), 5);
    }

    @Test
    public void withNoServerTheCacheFileOfAnEarlierRunIsShown() throws Exception {
        // The file must be written before startApp below reads it. mkdirs creates the files
        // folder, which may not exist yet under the cache directory.
        File files = new File(RuntimeEnvironment.getApplication().getCacheDir(), "files");
        files.mkdirs();
        // The JSON lists "Cached Two" (order 2) ahead of "Cached One" (order 1). The expected
        // result, One then Two, shows that the home list follows order rather than file position,
        // and that it holds no Favorite entry in this case.
        Files.write(new File(files, "cacheFunnys.d").toPath(), ("[{\"cateId\":\"1\",\"name\":\"Cached Two\",\"order\":2,\"rings\":[]},"
                + "{\"cateId\":\"0\",\"name\":\"Cached One\",\"order\":1,\"rings\":[]}]").getBytes(StandardCharsets.UTF_8));
        MainActivity main = AppTestSupport.startApp();
        assertEquals(Arrays.asList("Cached One", "Cached Two"), AppTestSupport.homeCategories(main));
    }
}
