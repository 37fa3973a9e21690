package com.tellavex.funnysound.ringtone.ui.activity.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.base.BaseActivity
import com.tellavex.funnysound.ringtone.binding.MainActivityBinding
import com.tellavex.funnysound.ringtone.event.CloseActivityEvent
import com.tellavex.funnysound.ringtone.event.ReloadMoreAppEvent
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.ui.activity.main.moreapps.MoreAppsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity<MainActivityBinding, MainPresenter>(), MainView {
    private val moreAppsAdapter = MoreAppsAdapter(1)

    override fun getBindingVariableId(): Int = 6

    override fun getLayoutRes(): Int = R.layout.activity_main

    override fun createViewModel(): MainPresenter =
        ViewModelProvider(this, viewModelFactory).get(MainPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        viewModel!!.attachView(this)

        mBinding.iconMenu.setOnClickListener { mBinding.drawerMenu.openDrawer(GravityCompat.START) }
        mBinding.iconBack.setOnClickListener { onBackPressed() }
        mBinding.rvMoreApp.layoutManager = LinearLayoutManager(this)
        mBinding.rvMoreApp.adapter = moreAppsAdapter
        mBinding.layoutItemMenu.notificationSwitch.isChecked = AppPreferences.getInstance().isNotify
        mBinding.layoutItemMenu.notificationSwitch.setOnCheckedChangeListener(NotificationSwitchListener)

        viewModel!!.persistDefaultRingtoneUris()
        viewModel!!.recordAppOpen()
        viewModel!!.loadMoreApps()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun reloadContent() {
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
        mBinding.iconMenu.visibility = if (style == 1) View.VISIBLE else View.GONE
        mBinding.iconBack.visibility = if (style == 1) View.GONE else View.VISIBLE
    }

    fun expandAppBar() {
        mBinding.appBar.setExpanded(true)
    }

    fun lockDrawer() {
        mBinding.drawerMenu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlockDrawer() {
        mBinding.drawerMenu.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    @Subscribe
    fun onCloseActivityEvent(event: CloseActivityEvent) {
        finish()
    }
}
