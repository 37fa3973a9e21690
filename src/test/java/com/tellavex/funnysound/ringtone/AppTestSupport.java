package com.tellavex.funnysound.ringtone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.activity.splash.SplashActivity;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.FunnyRingAdapter;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;

/** Drives the app as the host would: the main looper in steps, background threads in real time. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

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

    /** Launches the launcher activity and follows it into the main screen. */
    public static MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity(), 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> homeFragment(main) != null && homeFragment(main).getView() != null, 10);
        return main;
    }

    public static HomeFragment homeFragment(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return current instanceof HomeFragment ? (HomeFragment) current : null;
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
