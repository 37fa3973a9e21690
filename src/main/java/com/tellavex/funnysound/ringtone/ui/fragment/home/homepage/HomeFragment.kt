/*
 * Hosts the home screen list. Once the view exists, it sets up the activity's title, app bar and
 * drawer, scrolls the list to the top and binds a FunnyRingAdapter handler and the view model to
 * the layout. It refreshes the list adapter's more-apps section when a ReloadMoreAppEvent arrives
 * on the default EventBus.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.homepage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.binding.HomePageBinding
import com.tellavex.funnysound.ringtone.base.BaseFragment
import com.tellavex.funnysound.ringtone.event.ReloadMoreAppEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

public class HomeFragment : BaseFragment<HomePageBinding, HomeViewModel>() {

    /**
     * Stays false until onViewCreated has run, so the event handler never reaches the binding
     * before the views exist.
     */
    private var listReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts from onCreate to onDestroy, which is longer than the view, so
        // events can arrive before onViewCreated and are gated by listReady.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.setTitleRes(R.string.app_name)
        baseActivity.applyTitleStyle(1)
        baseActivity.expandAppBar()
        baseActivity.unlockDrawer()
        listReady = true
        (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            0
        )
        mBinding.setLifecycleOwner(this)
        mBinding.setHandler(FunnyRingAdapter(baseActivity))
        mBinding.setViewModel(viewModel)
    }

    @Subscribe
    fun onReloadMoreAppEvent(event: ReloadMoreAppEvent) {
        // Casts the recycler view's current adapter to FunnyRingAdapter, so the list must be using
        // that adapter type when the event arrives.
        if (listReady) {
            val recyclerAdapter =
                (mBinding.recyclerView.adapter as FunnyRingAdapter)

            (recyclerAdapter).refreshMoreApps()
        }
    }
}
