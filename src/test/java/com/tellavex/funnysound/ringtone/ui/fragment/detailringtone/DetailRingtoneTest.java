/*
 * Robolectric tests of the ringtone detail screen, built on BackendTestBase. Each test starts the
 * app after registering FakeMediaStore as the "media" content provider. A test opens a ringtone by
 * category and row, clicks one of the detail's controls, then waits on DataCache, the
 * RingtoneManager defaults, the content resolver's recorded updates or the navigation destination.
 * Download and delete, setting the ringtone, notification, alarm and contact sounds, the
 * permission dialog and favourites are each covered.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;

import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.BackendTestBase;
import com.tellavex.funnysound.ringtone.FakeMediaStore;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.ui.dialog.SettingRingtoneSuccessDialog;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.ListRingFragment;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtoneListAdapter;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class DetailRingtoneTest extends BackendTestBase {
    private MainActivity main;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        main = AppTestSupport.startApp();
    }

    /**
     * Row is a 0-based index into the category's list. With "Baby Laughs", whose rows ListRingTest
     * expects to be "Baby Giggle", "Toddler Squeal" and "Baby Babble", row 2 is "Baby Babble", the
     * favourite expected below.
     */
    private DetailRingtoneFragment openDetail(String category, int row) {
        ListRingFragment list = AppTestSupport.openCategory(main, category);
        return AppTestSupport.openDetail(main, AppTestSupport.ringtoneRows(list).get(row));
    }

    /**
     * Grants the four permissions through the application's shadow. The settings and contact tests
     * call this first; the permission-dialog test leaves it out on purpose.
     */
    private static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @Test
    public void aDownloadIsKeptForTheListAndItsDeleteRemovesTheFile() {
        DetailRingtoneFragment detail = openDetail("Baby Laughs", 0);
        detail.mBinding.iconDownload.performClick();
        // The download is recorded in DataCache under the ring id "s111" with its file path as the
        // value. waitFor hands back that path once the lookup stops giving null.
        String path = AppTestSupport.waitFor(() -> DataCache.Companion.getInstance().getFileDownloads().get("s111"), 15);
        assertTrue(new File(path).length() > 0);

        main.onBackPressed();
        // The lambda gives null until the back navigation has made a ListRingFragment current, so
        // the list is taken only after it is shown again.
        ListRingFragment list = AppTestSupport.waitFor(() -> AppTestSupport.currentFragment(main) instanceof ListRingFragment
                ? (ListRingFragment) AppTestSupport.currentFragment(main) : null, 10);
        RingtoneListAdapter.RingtoneViewHolder row = AppTestSupport.waitFor(() -> AppTestSupport.ringtoneRows(list).isEmpty() ? null : AppTestSupport.ringtoneRows(list).get(0), 10);
        // After the download, the list's first row refers to the local file instead of the online
        // sound, with the same path DataCache recorded.
        assertFalse(row.itemRingtone.isOnline());
        assertEquals(path, row.itemRingtone.file);

        // The detail is reopened from the refreshed row so that Delete acts on the downloaded
        // file. Afterwards, the file is gone and the detail's ringtone counts as online again.
        detail = AppTestSupport.openDetail(main, row);
        detail.mBinding.textDelete.performClick();
        assertFalse(new File(path).exists());
        assertTrue(detail.ringtone.isOnline());
    }

    @Test
    public void settingAsRingtoneNotificationAndAlarmChangesTheDefaultsAndShowsTheSuccessScreens() {
        grantPermissions();
        DetailRingtoneFragment detail = openDetail("Baby Laughs", 1);
        detail.mBinding.textTypeRingtone.performClick();
        Uri ringtone = AppTestSupport.waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE), 15);
        // The prefix shows that the new default was inserted through the media provider registered
        // in setUp.
        assertTrue(ringtone.toString().startsWith("content://media/"));
        AppTestSupport.waitFor(() -> AppTestSupport.currentDestination(main) == R.id.fake_setting_success_dialog, 5);
        main.onBackPressed();

        // The wait must finish before the next click, because the detail's buttons are only acted
        // on once the success dialog is closed and the detail is current again.
        AppTestSupport.waitFor(() -> AppTestSupport.currentDestination(main) == R.id.detail_ringtone_fragment, 5);
        detail.mBinding.textTypeNotification.performClick();
        // For notification and alarm, the test only requires that some default URI appears; it
        // does not check the prefix.
        AppTestSupport.waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_NOTIFICATION), 15);
        AppTestSupport.waitFor(() -> AppTestSupport.currentDestination(main) == R.id.fake_setting_success_dialog, 5);
        main.onBackPressed();

        AppTestSupport.waitFor(() -> AppTestSupport.currentDestination(main) == R.id.detail_ringtone_fragment, 5);
        detail.mBinding.textTypeAlarm.performClick();
        AppTestSupport.waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_ALARM), 15);
    }

    @Test
    public void aContactRingtoneIsSetFromThePickerAndOkOnItsSuccessDialogReturnsToTheDetail() {
        grantPermissions();
        DetailRingtoneFragment detail = openDetail("Baby Laughs", 1);
        detail.mBinding.textTypeContact.performClick();
        // The contact button starts an ACTION_PICK activity for result. The test answers it itself
        // with RESULT_OK and the URI of contact 7.
        ShadowActivity.IntentForResult picker = AppTestSupport.waitFor(() -> shadowOf(main).getNextStartedActivityForResult(), 5);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        Uri contact = Uri.parse("content://com.android.contacts/contacts/7");
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(contact));

        AppTestSupport.waitFor(() -> AppTestSupport.currentDestination(main) == R.id.setting_ringtone_success_dialog, 15);
        // ShadowContentResolver records every update. The one aimed at the picked contact must set
        // custom_ringtone to a media URI, and get() fails the test if no such update exists.
        ShadowContentResolver.UpdateStatement update = shadowOf(main.getContentResolver()).getUpdateStatements().stream()
                .filter(statement -> contact.equals(statement.getUri())).findFirst().get();
        assertTrue(update.getContentValues().getAsString("custom_ringtone").startsWith("content://media/"));
        // The dialog is looked up among the detail's parent fragment manager's fragments, and only
        // once its view exists, so btnYes can be clicked.
        SettingRingtoneSuccessDialog success = (SettingRingtoneSuccessDialog) AppTestSupport.waitFor(() -> detail.getParentFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SettingRingtoneSuccessDialog && f.getView() != null).findFirst().orElse(null), 5);
        success.getBinding().btnYes.performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.currentDestination(main) == R.id.detail_ringtone_fragment, 5);
        // Idling the main looper runs any pending work before the check that OK did not start the
        // contact picker a second time.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(next == null || !Intent.ACTION_PICK.equals(next.intent.getAction()));
    }

    @Test
    public void withoutPermissionsThePermissionDialogShowsInstead() {
        // Without grantPermissions, the same click that sets a ringtone in the test above leads to
        // the permission dialog instead.
        DetailRingtoneFragment detail = openDetail("Baby Laughs", 1);
        detail.mBinding.textTypeRingtone.performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.currentDestination(main) == R.id.confirm_permission_dialog, 5);
    }

    @Test
    public void aFavouriteFromTheDetailShowsInTheFavouritesList() {
        DetailRingtoneFragment detail = openDetail("Baby Laughs", 2);
        // The icon first shows the plain icon_favorite_detail drawable; the click then adds "s113"
        // to DataCache's favourite ids.
        assertEquals(R.drawable.icon_favorite_detail, shadowOf(detail.mBinding.iconFavoriteDetail.getDrawable()).getCreatedFromResId());
        detail.mBinding.iconFavoriteDetail.performClick();
        AppTestSupport.waitFor(() -> DataCache.Companion.getInstance().getFavoriteIds().contains("s113"), 10);
        // The first back returns to the category list and the second leaves it, so the Favorite
        // category can be opened fresh.
        main.onBackPressed();
        AppTestSupport.waitFor(() -> AppTestSupport.currentDestination(main) == R.id.list_ring_fragment, 5);
        main.onBackPressed();
        assertEquals(Arrays.asList("Baby Babble"), AppTestSupport.ringtoneNames(AppTestSupport.openCategory(main, "Favorite")));
    }
}
