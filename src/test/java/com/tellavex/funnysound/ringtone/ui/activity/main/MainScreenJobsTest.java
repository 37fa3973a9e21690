/*
 * Drives the main screen's dialogs and drawer. It covers the rate flow leading to the store or to
 * feedback posted to the server, the required and optional update dialogs driven by the remote
 * latest_version_app value, the drawer's more-apps rows, and the exit dialog on back. The helpers
 * poll for a dialog fragment until its view exists, push a star rating through the invite and rate
 * dialogs, and take the next started activity. serveLatestVersion restarts the backend on changed
 * data, and serveDefaultData puts the default data back after each test, so later tests see the
 * usual replies.
 */
package com.tellavex.funnysound.ringtone.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.BackendTestBase;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.ui.dialog.ExitAppDialog;
import com.tellavex.funnysound.ringtone.ui.dialog.UpdateAppDialog;
import com.tellavex.funnysound.ringtone.ui.dialog.rate.InviteFeedbackAppDialog;
import com.tellavex.funnysound.ringtone.ui.dialog.rate.InviteRateAppDialog;
import com.tellavex.funnysound.ringtone.ui.dialog.rate.RateAppDialog;
import com.tellavex.funnysound.ringtone.ui.dialog.rate.RateAppOnStoreDialog;

import backend.BackendServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends BackendTestBase {
    /**
     * The unchecked cast is preceded by an isInstance check on the same fragment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T dialog(MainActivity main, Class<T> type) {
        return AppTestSupport.waitFor(() -> {
            // These dialogs are children of the nav host fragment, not of the activity's own
            // manager.
            Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                // A dialog without a view has no binding yet, so it is skipped until created.
                if (type.isInstance(fragment) && fragment.getView() != null) return (T) fragment;
            }
            return null;
        }, 10);
    }

    /**
     * Accepts the invite to rate, sets the stars on the rate dialog, and submits them.
     */
    private static RateAppDialog rateWithStars(MainActivity main, int stars) {
        dialog(main, InviteRateAppDialog.class).getBinding().yesButton.performClick();
        RateAppDialog rate = dialog(main, RateAppDialog.class);
        rate.getBinding().ratingBar.setRating(stars);
        rate.getBinding().btnRate.performClick();
        return rate;
    }

    private static Intent nextStarted() {
        // getNextStartedActivity gives null until an activity has been started, so the wait polls
        // it.
        return AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 5);
    }

    @Test
    public void aHighRatingLeadsToTheStorePage() {
        MainActivity main = AppTestSupport.startUnratedApp();
        rateWithStars(main, 5);
        dialog(main, RateAppOnStoreDialog.class).getBinding().btnRate.performClick();
        Intent store = nextStarted();
        // Five stars lead to the store page for the app's package and mark the app as rated.
        assertTrue(store.getDataString().startsWith("market://details?id=com.tellavex.funnysound.ringtone"));
        assertTrue(AppPreferences.getInstance().getBoolean("rate_app_key", false));
    }

    @Test
    public void aLowRatingLeadsToFeedbackThatReachesTheServer() {
        MainActivity main = AppTestSupport.startUnratedApp();
        rateWithStars(main, 2);
        InviteFeedbackAppDialog feedback = dialog(main, InviteFeedbackAppDialog.class);
        RecyclerView reasons = feedback.getBinding().feedbackList;
        ((android.widget.CheckBox) reasons.getChildAt(1).findViewById(R.id.selected_feedback)).setChecked(true);
        feedback.getBinding().otherFeedbackInput.setText("more cats");
        feedback.getBinding().sendButton.performClick();
        // Null until the first feedback arrives at the server.
        Map<String, String> sent = AppTestSupport.waitFor(() -> server.feedbacks().isEmpty() ? null : server.feedbacks().get(0), 10);
        // The type carries the star count, so 2 stars become rate_2.
        assertEquals("rate_2", sent.get("type"));
        assertTrue(sent.get("content").contains("Too few sounds") && sent.get("content").contains("more cats"));
        // Sending feedback does not mark the app as rated.
        assertFalse(AppPreferences.getInstance().getBoolean("rate_app_key", false));
    }

    /** Restarts the backend stand-in on its own data but for the remote value latest_version_app. */
    private static void serveLatestVersion(String version) throws IOException {
        // Stopped first, so the new server can bind the same port 8765.
        server.stop();
        Path data = Files.createTempDirectory("backend-data");
        for (File file : BackendServer.defaultDataDir().listFiles()) {
            // Links every default file except remoteconfig.json, so all other replies stay
            // unchanged.
            if (!file.getName().equals("remoteconfig.json")) Files.createSymbolicLink(data.resolve(file.getName()), file.toPath());
        }
        // The version value is passed as given, for example "13_required" or "13_normal".
        Files.writeString(data.resolve("remoteconfig.json"), "{\"entries\": {\"latest_version_app\": \"" + version + "\"}}");
        server = BackendServer.start(8765, data.toFile());
    }

    @After
    public void serveDefaultData() {
        // Restarts only when a test moved the server to another data directory.
        if (!server.dataDir().equals(BackendServer.defaultDataDir())) {
            server.stop();
            server = BackendServer.start(8765, BackendServer.defaultDataDir());
        }
    }

    @Test
    public void aNewerRequiredVersionShowsTheForcedUpdateDialog() throws IOException {
        serveLatestVersion("13_required");
        MainActivity main = AppTestSupport.startApp();
        // Runs the timed work of the first six seconds before looking for the dialog.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        UpdateAppDialog update = AppTestSupport.waitFor(() ->
                (UpdateAppDialog) main.getSupportFragmentManager().findFragmentByTag("updateAppVersionDialog"), 5);
        // A required update hides the skip button.
        assertEquals(android.view.View.GONE, update.getBinding().btnNo.getVisibility());
        // If the dialog is showing, it must not close on an outside touch.
        assertFalse(update.getDialog().isShowing() && update.shouldCancelOnTouchOutside());
    }

    @Test
    public void aNewerOptionalVersionCanBeSkipped() throws IOException {
        serveLatestVersion("13_normal");
        MainActivity main = AppTestSupport.startApp();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        UpdateAppDialog update = AppTestSupport.waitFor(() ->
                (UpdateAppDialog) main.getSupportFragmentManager().findFragmentByTag("updateAppVersionDialog"), 5);
        // Skipping an optional update removes the dialog.
        update.getBinding().btnNo.performClick();
        AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("updateAppVersionDialog") == null, 5);
    }

    @Test
    public void aDrawerMoreAppsRowOpensTheAppWithTheReferrer() {
        MainActivity main = AppTestSupport.startApp();
        RecyclerView drawerApps = main.mBinding.rvMoreApp;
        // The drawer rows arrive only after the more-apps load.
        AppTestSupport.waitFor(() -> drawerApps.getChildCount() > 0, 10);
        drawerApps.getChildAt(0).performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The referrer is URL-encoded inside the link; %3D stands for "=", so it reads
        // utm_source=tpcom.
        assertTrue(opened.getDataString().contains("referrer=utm_source%3Dtpcom"));
    }

    private static ExitAppDialog shownExitDialog(MainActivity main) {
        return AppTestSupport.waitFor(() -> {
            Fragment exit = main.getSupportFragmentManager().findFragmentByTag("exitAppDialog");
            // Returns null until the exit dialog has a view, so callers can use requireView at
            // once.
            return exit != null && exit.getView() != null ? (ExitAppDialog) exit : null;
        }, 5);
    }

    @Test
    public void backOnTheHomeListAsksBeforeExitingWithTheMoreApps() {
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.waitFor(() -> main.mBinding.rvMoreApp.getChildCount() > 0, 10);
        DrawerLayout drawer = main.mBinding.drawerMenu;
        // The menu icon opens the drawer from the start edge.
        main.mBinding.iconMenu.performClick();
        AppTestSupport.waitFor(() -> { // the drawer slides as the host draws its frames
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        }, 5);
        main.onBackPressed(); // an open drawer is closed first
        AppTestSupport.waitFor(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        }, 5);
        // The first back closes only the drawer: the activity keeps running and no exit dialog
        // appears.
        assertFalse(main.isFinishing() || main.getSupportFragmentManager().findFragmentByTag("exitAppDialog") != null);

        main.onBackPressed();
        ExitAppDialog exit = shownExitDialog(main);
        RecyclerView apps = exit.requireView().findViewById(R.id.recycle_more_app);
        // The exit dialog shows four rows, each one of the five names listed below.
        AppTestSupport.waitFor(() -> apps.getChildCount() == 4, 5);
        // The second child of a row is the app's name label.
        assertTrue(Arrays.asList("Loud Alarm Clock", "Cute Wallpapers HD", "Voice Changer Fun", "Baby Lullabies", "Prank Sounds Online")
                .contains(((TextView) ((ViewGroup) apps.getChildAt(0)).getChildAt(1)).getText().toString()));
        // With no native ad filled, the ad container's parent stays hidden.
        assertEquals(View.GONE, ((View) exit.requireView().findViewById(R.id.container_native_ads).getParent()).getVisibility());
        // Answering no closes the dialog and keeps the app open.
        exit.requireView().findViewById(R.id.btn_no).performClick();
        AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("exitAppDialog") == null, 5);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        RecyclerView appsAgain = shownExitDialog(main).requireView().findViewById(R.id.recycle_more_app);
        AppTestSupport.waitFor(() -> appsAgain.getChildCount() > 0, 5);
        // Tapping an app in the exit dialog opens it with a VIEW intent and also finishes the
        // activity.
        appsAgain.getChildAt(0).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        AppTestSupport.waitFor(main::isFinishing, 5);
    }
}
