/*
 * Robolectric tests for rules below the screens: the repository's favourites table, DataCache's
 * ordering and favourite marks, locale fallback, saved file names, the media entry for a file, and
 * the task factory. Each test builds its inputs through ring, which parses a minimal Ringtone
 * JSON, and none of them starts an activity.
 */
package com.tellavex.funnysound.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.data.model.other.RingSetType;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.task.core.TaskBuilder;
import com.tellavex.funnysound.ringtone.task.core.TaskId;
import com.tellavex.funnysound.ringtone.util.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the jobs rest on: the favourites table, the cache's favourite marks, locales, file names, tasks. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    /**
     * Parses JSON with the given id, the name "n" plus that id, and the given sort order.
     */
    private static Ringtone ring(String id, int order) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"cateId\":\"0\",\"name\":\"n" + id + "\",\"ringUrl\":\"u\",\"imgUrl\":\"i\",\"order\":" + order + "}", Ringtone.class).file("");
    }

    @Test
    public void savingARingtoneAgainUpdatesItsRowInTheFavouritesTable() {
        // Takes the repository from the application's Dagger component, so the rows go wherever
        // the app itself stores them.
        RingtoneRepository repository = ((MainApplication) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
        Ringtone ringtone = ring("r1", 1);
        ringtone.setFavorite(true);
        repository.save(ringtone).blockingGet();
        repository.save(ring("r2", 2)).blockingGet();
        Ringtone later = ring("r3", 3);
        later.setFavorite(true);
        repository.save(later); // nothing is written until the save is subscribed to
        // r1 was saved as a favourite, r2 as a non-favourite, and r3 was never subscribed. Only r1
        // appears, so getIds lists the favourite rows that were actually written.
        assertEquals(Arrays.asList("r1"), repository.getIds().blockingGet());
        ringtone.setFavorite(false);
        repository.save(ringtone).blockingGet();
        // Saving r1 again with the flag off updates its row. getAll, like getIds, then finds no
        // favourite, while getById still returns r1 with favorite false.
        assertTrue(repository.getAll().blockingGet().isEmpty());
        assertFalse(repository.getById("r1").blockingGet().getFavorite());
    }

    @Test
    public void theCacheMarksFavouritesAndOrdersTheRingtones() {
        DataCache cache = new DataCache();
        // Given b with order 2, a with order 1 and favourite ids [b], the cache sorts by order, so
        // a comes first, and it marks only b as a favourite.
        cache.updateRingtones(new ArrayList<>(Arrays.asList(ring("b", 2), ring("a", 1))), new ArrayList<>(Arrays.asList("b")));
        List<Ringtone> ringtones = cache.getRingtones();
        assertEquals("a", ringtones.get(0).getId());
        assertTrue(ringtones.get(1).isFavorite() && !ringtones.get(0).isFavorite());
        ringtones.get(1).setFavorite(false);
        // Unmarking b and passing it back removes its id from the favourite ids.
        cache.updateFavorite(ringtones.get(1));
        assertTrue(cache.getFavoriteIds().isEmpty());
    }

    @Test
    public void localesFallBackFromTheExactPairToTheLanguageToEnUs() {
        // Covers four cases: an exact pair, another listed pair, a known language with an unknown
        // country falling back to its language default, and an unknown language falling back to
        // en_US.
        assertEquals("fr_FR", AppConfig.Companion.findLocale("fr", "FR"));
        assertEquals("en_PH", AppConfig.Companion.findLocale("en", "PH"));
        assertEquals("es_ES", AppConfig.Companion.findLocale("es", "CL"));
        assertEquals("en_US", AppConfig.Companion.findLocale("xx", "YY"));
    }

    @Test
    public void savedFileNamesArePlainAndPrefixedByType() {
        Ringtone ringtone = ring("r", 1);
        ringtone.setName("folder/Café music Boom.mp3");
        // The expected names differ only in their type prefix. Neither the folder part nor the
        // accent of the given name appears in them.
        assertEquals("alarm_cafeboom.mp3", AppConfig.Companion.buildRingFileName(ringtone, new RingSetType(RingSetType.RingType.ALARM)));
        assertEquals("notify_cafeboom.mp3", AppConfig.Companion.buildRingFileName(ringtone, new RingSetType(RingSetType.RingType.NOTIFICATION)));
    }

    @Test
    public void aRingtonesMediaEntryIsMadeOnceForItsFileAndOnlyItIsNoLongerPending() {
        // Registers FakeMediaStore as the provider for the media authority, so getRingtoneUri has
        // a media store to insert into and update.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        Context app = RuntimeEnvironment.getApplication();
        Ringtone ringtone = ring("m", 1).file("/sdcard/Ringtones/m.mp3");
        Uri uri = AppConfig.Companion.getRingtoneUri(app, ringtone);
        // A second call for the same file returns the same URI rather than making a new entry, and
        // every recorded update statement targets that URI alone.
        assertEquals(uri, AppConfig.Companion.getRingtoneUri(app, ringtone));
        assertTrue(shadowOf(app.getContentResolver()).getUpdateStatements().stream().allMatch(update -> uri.equals(update.getUri())));
    }

    @Test
    public void eachTaskIdBuildsItsTask() {
        // Loops over every TaskId, so each id added to TaskId must build a task that reports that
        // same id.
        for (TaskId id : TaskId.values()) {
            assertEquals(id, new TaskBuilder(id).build().getTaskId());
        }
        assertEquals("RingtoneSetter", new TaskBuilder(TaskId.SET_RINGTONE).build().getClass().getSimpleName());
        assertEquals("RingtoneDownloader", new TaskBuilder(TaskId.DOWNLOAD_RING).build().getClass().getSimpleName());
    }
}
