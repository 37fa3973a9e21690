/*
 * Starts the app under Robolectric and walks its screens by clicking real views and waiting for
 * the navigation result. Every wait goes through waitFor, so network and database work can finish
 * between main-looper steps. The screen helpers read the nav host's primary fragment and the rows
 * a RecyclerView has laid out. startApp or startUnratedApp must run first, and only attached rows
 * are visible to the helpers.
 */
package com.tellavex.funnysound.ringtone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.work.impl.WorkManagerImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.ads.AdManager;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.activity.splash.SplashActivity;
import com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtoneFragment;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.FunnyRingAdapter;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.HomeFragment;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.ListRingFragment;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtoneListAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;

/** Drives the app as the host would: the main looper in steps, background threads in real time. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Repeats until the deadline: it advances the main looper by 100 ms, reads the value, and
     * returns it if it is neither null nor Boolean false; otherwise it sleeps 20 ms. With seconds
     * set to 10, the deadline is 10,000 ms of wall time, not looper time. An interrupt becomes an
     * IllegalStateException and the deadline an AssertionError, so a Boolean supplier can only
     * ever return true.
     */
    public static <T> T waitFor(Supplier<T> value, long seconds) {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out after " + seconds + " s");
    }

    /** Launches the launcher activity and follows it into the main screen, for a user who has rated the app already. */
    public static MainActivity startApp() {
        // Sets the rated flag in preferences before the launch. startUnratedApp on its own leaves
        // the flag as it already was.
        AppPreferences.getInstance().setBoolean("rate_app_key", true);
        return startUnratedApp();
    }

    /**
     * Launches the launcher activity and follows it into the main screen. Robolectric keeps the app's static
     * singletons from test to test where a device starts a new process: the data cache and WorkManager start anew.
     */
    public static MainActivity startUnratedApp() {
        // The singletons are reset before SplashActivity is built, so nothing from the previous
        // test is left in them when the splash screen starts.
        DataCache.setInstance(null);
        AdManager.INSTANCE.destroyAds();
        try {
            // WorkManagerImpl keeps its default instance in this static field. Clearing it lets
            // WorkManager be initialised again, and a missing field fails the test with an
            // IllegalStateException.
            java.lang.reflect.Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            workManager.setAccessible(true);
            workManager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen's next started activity is the intent for the main screen. It is
        // replayed into a MainActivity built directly, after waiting up to 30 s for it to appear.
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity(), 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The app counts as ready once the home fragment is the primary navigation fragment and
        // has created its view.
        waitFor(() -> homeFragment(main) != null && homeFragment(main).getView() != null, 10);
        return main;
    }

    public static HomeFragment homeFragment(MainActivity main) {
        Fragment current = currentFragment(main);
        // Returns null while another destination is on screen, which lets waitFor keep polling.
        return current instanceof HomeFragment ? (HomeFragment) current : null;
    }

    public static int currentDestination(MainActivity main) {
        return Navigation.findNavController(main, R.id.my_nav_host_fragment).getCurrentDestination().getId();
    }

    public static Fragment currentFragment(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        // The nav host's child fragment manager tracks the fragment of the current destination as
        // its primary navigation fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a category of the home list and waits for its ringtone list. */
    public static ListRingFragment openCategory(MainActivity main, String name) {
        waitFor(() -> homeFragment(main) != null && homeFragment(main).getView() != null, 10);
        RecyclerView list = homeFragment(main).mBinding.recyclerView;
        // Searches only the rows attached to the RecyclerView, so a category that is not laid out
        // ends in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FunnyRingAdapter.FunnyViewHolder
                    && name.contentEquals(((FunnyRingAdapter.FunnyViewHolder) holder).getBinding().name.getText())) {
                ((FunnyRingAdapter.FunnyViewHolder) holder).getBinding().cardView.performClick();
                // Waits for both the fragment switch and the list adapter, returning null until
                // both hold so that waitFor keeps going.
                return waitFor(() -> currentFragment(main) instanceof ListRingFragment
                        && ((ListRingFragment) currentFragment(main)).mBinding.reListRingtone.getAdapter() != null ? (ListRingFragment) currentFragment(main) : null, 10);
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** The ringtone rows the list shows. */
    public static List<RingtoneListAdapter.RingtoneViewHolder> ringtoneRows(ListRingFragment list) {
        RecyclerView view = list.mBinding.reListRingtone;
        List<RingtoneListAdapter.RingtoneViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = view.getChildViewHolder(view.getChildAt(i));
            if (holder instanceof RingtoneListAdapter.RingtoneViewHolder) rows.add((RingtoneListAdapter.RingtoneViewHolder) holder);
        }
        return rows;
    }

    /** Taps the open-detail icon of a ringtone row and waits for the detail page. */
    public static DetailRingtoneFragment openDetail(MainActivity main, RingtoneListAdapter.RingtoneViewHolder row) {
        row.getBinding().iconOpenDetail.performClick();
        // Also waits for the fragment's view, so the returned fragment's binding is ready to read.
        return waitFor(() -> currentFragment(main) instanceof DetailRingtoneFragment && currentFragment(main).getView() != null
                ? (DetailRingtoneFragment) currentFragment(main) : null, 10);
    }

    public static List<String> ringtoneNames(ListRingFragment list) {
        List<String> names = new ArrayList<>();
        // Takes names from laid-out rows only, in child order.
        for (RingtoneListAdapter.RingtoneViewHolder row : ringtoneRows(list)) names.add(row.getBinding().textTitle.getText().toString());
        return names;
    }

    /** The category names the home list shows. */
    public static List<String> homeCategories(MainActivity main) {
        RecyclerView list = homeFragment(main).mBinding.recyclerView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FunnyRingAdapter.FunnyViewHolder) {
                names.add(((FunnyRingAdapter.FunnyViewHolder) holder).getBinding().name.getText().toString());
            }
        }
        return names;
    }
}
