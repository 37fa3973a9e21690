/*
 * Hosts the navigation graph, drawer menu and title bar, and reacts to events posted on EventBus.
 * onCreate registers with EventBus and attaches to MainPresenter before it starts presenter work,
 * ads, the rate prompt and a background unzip. The end of that unzip schedules the daily
 * notification. onDestroy unregisters and, only when the activity is really finishing, schedules
 * the reopen notification and destroys ads. Rate events walk the user from the invitation through
 * stars to the store or a feedback dialog, and fragments call the title, app bar and drawer
 * methods to fit the bar to their screen.
 */
package com.tellavex.funnysound.ringtone.ui.activity.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.ads.AdManager
import com.tellavex.funnysound.ringtone.base.BaseActivity
import com.tellavex.funnysound.ringtone.binding.MainActivityBinding
import com.tellavex.funnysound.ringtone.event.CloseActivityEvent
import com.tellavex.funnysound.ringtone.event.ReloadMoreAppEvent
import com.tellavex.funnysound.ringtone.model2.RateEvent
import com.tellavex.funnysound.ringtone.notify.NotifyScheduler
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.taskmng.task.common.UnZipNotifyDataTask
import com.tellavex.funnysound.ringtone.ui.dialog.ExitAppDialog
import com.tellavex.funnysound.ringtone.ui.dialog.rate.RateAppDialog
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtoneDirections
import com.tellavex.funnysound.ringtone.util.AppConfig
import com.tellavex.funnysound.ringtone.ui.activity.main.moreapps.MoreAppsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainActivityBinding, MainPresenter>(), MainView {
    private val moreAppsAdapter = MoreAppsAdapter(1)

    override fun getBindingVariableId(): Int = 6

    override fun getLayoutRes(): Int = R.layout.activity_main

    override fun createViewModel(): MainPresenter =
        ViewModelProvider(this, viewModelFactory).get(MainPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this)
        viewModel!!.attachView(this)

        mBinding.iconMenu.setOnClickListener { mBinding.drawerMenu.openDrawer(GravityCompat.START) }
        mBinding.iconBack.setOnClickListener { onBackPressed() }
        mBinding.rvMoreApp.layoutManager = LinearLayoutManager(this)
        mBinding.rvMoreApp.adapter = moreAppsAdapter
        // The stored setting is applied before the listener is attached, so setting it here does
        // not fire the listener.
        mBinding.layoutItemMenu.notificationSwitch.isChecked = AppPreferences.getInstance().isNotify
        mBinding.layoutItemMenu.notificationSwitch.setOnCheckedChangeListener(NotificationSwitchListener)

        viewModel!!.persistDefaultRingtoneUris()
        viewModel!!.recordAppOpen()
        viewModel!!.loadMoreApps()
        AdManager.getInterstitialAdHelper(this)?.initialize()
        showRateDialogIfNeeded()

        // The notification texts are unzipped in the background; the daily notification is scheduled with them
        val unzip = OneTimeWorkRequest.from(UnZipNotifyDataTask::class.java)
        WorkManager.getInstance(this).enqueue(unzip)
        // The observer is bound to this activity's lifecycle, and isFinished holds for success,
        // failure and cancellation, so the daily notification is scheduled even if the unzip
        // fails.
        WorkManager.getInstance(this).getWorkInfoByIdLiveData(unzip.id).observe(this) {
            if (it != null && it.state.isFinished) NotifyScheduler.scheduleDailyNotify(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // isFinishing is false when the activity is only being recreated, for example on rotation,
        // so these steps run only when the user really leaves.
        if (isFinishing) {
            NotifyScheduler.scheduleReopenNotify(this)
            AdManager.destroyAds()
        }
        super.onDestroy()
    }

    // Invite to rate (1) accepted: stars; stars (2): a high rating goes to the store, a low one to feedback;
    // store (3) accepted: the store page opens and the app counts as rated
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRateEvent(event: RateEvent) {
        if (!event.actionTaken) return
        val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
        when (event.sourceType) {
            1 -> navController.navigate(R.id.rate_app_dialog)
            // A missing rating does nothing. A rating at or above the ordinal of LIKE opens the
            // store dialog, and a lower one opens feedback with the rating and the rate status,
            // which is an empty string when none came.
            2 -> event.rating?.let { rating ->
                if (rating >= RateAppDialog.RateLevel.LIKE.ordinal) navController.navigate(R.id.rate_app_on_store_dialog)
                else navController.navigate(RingtoneDirections.actionShowDialogFeedback(rating, event.rateStatus ?: ""))
            }
            3 -> {
                AppPreferences.getInstance().setBoolean("rate_app_key", true)
                AppConfig.openStoreLink(this, packageName)
            }
        }
    }

    // Back closes an open drawer; on the home list it asks before the app closes; elsewhere it navigates back
    override fun onBackPressed() {
        // The destination is read first, but the drawer still takes priority: an open drawer
        // closes even on the home list.
        val onHome = Navigation.findNavController(this, R.id.my_nav_host_fragment).currentDestination?.id == R.id.home_fragment
        if (mBinding.drawerMenu.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerMenu.closeDrawer(GravityCompat.START)
        } else if (onHome) {
            ExitAppDialog().show(supportFragmentManager, "exitAppDialog")
        } else {
            super.onBackPressed()
        }
    }

    override fun reloadContent() {
        // Refreshes this drawer's list and posts ReloadMoreAppEvent so any other subscriber can
        // reload its list too.
        moreAppsAdapter.reloadApps()
        EventBus.getDefault().post(ReloadMoreAppEvent())
    }

    override fun provideFragmentManager(): FragmentManager = supportFragmentManager

    override fun getContext(): Context = this

    fun setTitleRes(titleRes: Int) {
        mBinding.titleTop.setText(titleRes)
    }

    fun setTitle(title: String) {
        mBinding.titleTop.text = title
    }

    // 1: home (menu button), 2: a list (back button)
    fun applyTitleStyle(style: Int) {
        // Any style other than 1 counts as the list style and shows the back button.
        mBinding.iconMenu.visibility = if (style == 1) View.VISIBLE else View.GONE
        mBinding.iconBack.visibility = if (style == 1) View.GONE else View.VISIBLE
    }

    fun expandAppBar() {
        mBinding.appBar.setExpanded(true)
    }

    fun lockDrawer() {
        // Stops the drawer from being swiped open; unlockDrawer undoes this.
        mBinding.drawerMenu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlockDrawer() {
        mBinding.drawerMenu.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    @Subscribe
    fun onCloseActivityEvent(event: CloseActivityEvent) {
        // Any CloseActivityEvent posted while this activity is registered finishes it.
        finish()
    }
}
