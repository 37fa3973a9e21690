/*
 * Robolectric tests of a category's ringtone list, built on BackendTestBase and started with
 * AppTestSupport.startApp. They check the rows and title shown when switching categories, and that
 * a second RingtoneListAdapter's listener is not reached by the first list's rows. They also check
 * that a preview goes through PLAY and then COMPLETE, and that a favourite toggled in the list
 * shows in the Favorite category and in the DataManager's stored rows until it is toggled off.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellavex.funnysound.ringtone.binding.RingtoneRowBinding;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.BackendTestBase;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.di.component.AppComponentImpl;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.player.PreviewPlayer;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListRingTest extends BackendTestBase {
    @Test
    public void aCategoryListsItsRingtonesAndSwipingShowsTheNextCategory() {
        MainActivity main = AppTestSupport.startApp();
        ListRingFragment list = AppTestSupport.openCategory(main, "Baby Laughs");
        assertEquals(Arrays.asList("Baby Giggle", "Toddler Squeal", "Baby Babble"), AppTestSupport.ringtoneNames(list));
        // Moving the ViewPager to index 3 must switch the rows to that category's sounds and the
        // top title to "Party Noisemakers".
        list.mBinding.viewpaperSound.setCurrentItem(3);
        AppTestSupport.waitFor(() -> AppTestSupport.ringtoneNames(list).contains("Party Blowout"), 10);
        assertEquals("Party Noisemakers", main.mBinding.titleTop.getText().toString());
    }

    @Test
    public void aListsRowsKeepTheirOwnListenerWhenAnotherListIsMadeEvenAnEmptyOne() {
        MainActivity main = AppTestSupport.startApp();
        ListRingFragment list = AppTestSupport.openCategory(main, "Baby Laughs");
        List<String> elsewhere = new ArrayList<>();
        // A second adapter with an empty list and a listener that records every id it gets.
        // Opening a row of the shown list must leave that record empty, so each adapter keeps its
        // own listener.
        RingtoneListAdapter other = new RingtoneListAdapter(main, new ArrayList<>(), new RingtoneItemListener() {
            public void onItemClick(Ringtone ringtone, RingtoneRowBinding binding) {
                elsewhere.add(ringtone.getId());
            }

            public void onFavoriteClick(Ringtone ringtone, RingtoneRowBinding binding) {
                elsewhere.add(ringtone.getId());
            }
        }, false);
        AppTestSupport.openDetail(main, AppTestSupport.ringtoneRows(list).get(0));
        assertTrue(elsewhere.isEmpty());
        // Unregistered at the end so this extra adapter does not outlive the test.
        other.unregister();
    }

    @Test
    public void playingARowReachesPlayingThenCompletes() {
        MainActivity main = AppTestSupport.startApp();
        ListRingFragment list = AppTestSupport.openCategory(main, "Baby Laughs");
        AppTestSupport.ringtoneRows(list).get(0).getBinding().thumbImage.performClick();
        // The two waits run in order, so the state must be seen as PLAY before COMPLETE is waited
        // for.
        AppTestSupport.waitFor(() -> PreviewPlayer.Companion.getInstance().getPlaybackState() == PreviewPlayer.PlaybackState.PLAY, 15);
        AppTestSupport.waitFor(() -> PreviewPlayer.Companion.getInstance().getPlaybackState() == PreviewPlayer.PlaybackState.COMPLETE, 15);
    }

    @Test
    public void aToggledFavouriteShowsInTheFavouritesListUntilToggledAgainAndIsKeptInTheDatabase() {
        MainActivity main = AppTestSupport.startApp();
        ListRingFragment list = AppTestSupport.openCategory(main, "Baby Laughs");
        // Row 1 of "Baby Laughs" is "Toddler Squeal", whose id the wait expects as "s112".
        AppTestSupport.ringtoneRows(list).get(1).getBinding().iconFavoriteStatus.performClick();
        AppTestSupport.waitFor(() -> DataCache.Companion.getInstance().getFavoriteIds().contains("s112"), 10);

        main.onBackPressed();
        ListRingFragment favourites = AppTestSupport.openCategory(main, "Favorite");
        assertEquals(Arrays.asList("Toddler Squeal"), AppTestSupport.ringtoneNames(favourites));
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // A component built over the same application reads the stored favourites through
        // getDataManager().getAll(). blockingGet waits for the Single, and the count of 1 is the
        // single toggled ringtone.
        assertEquals(1, AppComponentImpl.builder().setApplication(app).build().getDataManager().getAll().blockingGet().size());

        // Toggling the row in the Favorite list removes it again: the favourite ids become empty,
        // and the category reopened after going back lists nothing.
        AppTestSupport.ringtoneRows(favourites).get(0).getBinding().iconFavoriteStatus.performClick();
        AppTestSupport.waitFor(() -> DataCache.Companion.getInstance().getFavoriteIds().isEmpty(), 10);
        main.onBackPressed();
        assertTrue(AppTestSupport.ringtoneNames(AppTestSupport.openCategory(main, "Favorite")).isEmpty());
    }
}
