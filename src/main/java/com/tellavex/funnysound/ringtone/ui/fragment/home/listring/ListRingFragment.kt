/*
 * Shows the ringtones of one category, passed as the "funnyInfo" argument, in a vertical list,
 * with a pager of all cached categories above it for switching. Selecting a page resets the list
 * and, after an optional delay, hands that category's ringtones to the presenter's
 * updateFavorites. The list itself is filled only in showRingtones, which marks each ringtone as
 * online or as downloaded, then builds the adapter on the first call and updates it on later
 * calls. The "Favorite" category has no pager and asks the presenter to load ringtones after 1.5
 * s. A jump-to-top button and ScrollNextItemEvent both scroll the list.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import androidx.viewpager.widget.ViewPager
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper
import com.tellavex.funnysound.ringtone.binding.RingtoneRowBinding
import com.tellavex.funnysound.ringtone.binding.ViewPagerLayoutBinding
import com.tellavex.funnysound.ringtone.base.BaseFragment
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone
import com.tellavex.funnysound.ringtone.model2.ScrollNextItemEvent
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.player.PreviewPlayer
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.adapter.RingtonePagerAdapter
import com.tellavex.funnysound.ringtone.util.Logger
import com.tellavex.funnysound.ringtone.utils.ViewAnimator
import com.google.android.material.transition.MaterialContainerTransform
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ListRingFragment : BaseFragment<ViewPagerLayoutBinding, RingtonePresenter>(),
    RingtoneListView,
    RingtoneItemListener {
    /**
     * The category shown now; it is read from the arguments in onCreate and replaced whenever a
     * pager page is selected.
     */
    lateinit var funnyRing: FunnyRingInfo
    lateinit var pagerAdapter: RingtonePagerAdapter
    /**
     * Pager index of funnyRing, as reported by pagerAdapter.getPosition.
     */
    private var currentPosition = 0
    /**
     * Running sum of every vertical scroll delta the list has reported, used to decide when the
     * jump-to-top button may appear.
     */
    private var scrollOffset = 0
    lateinit var layoutManager: LinearLayoutManager
    lateinit var ringtonesAdapter: RingtoneListAdapter
    private var jumpTopAnimation: Animation? = null

    /**
     * False until the first showRingtones call, and set back to false by onItemClick; it chooses
     * between building a new adapter and updating the existing one, and gates the pager's
     * transition name.
     */
    private var ringtonesLoaded = false
    /**
     * True until the first page selection or item click, and picks a 1500 ms or 0 ms delay in
     * showFunnyRing.
     */
    private var shouldDelay = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_list
    }

    override fun getMainActivity(): MainActivity {
        return baseActivity
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionInflater.from(getMainActivity()).inflateTransition(android.R.transition.move)
        // This container transform replaces the move transition inflated just above, so it is the
        // enter transition that runs, lasting 500 ms.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            setDuration(500)
        }

        EventBus.getDefault().register(this)
        // Without a "funnyInfo" argument the fragment navigates up instead of taking a category.
        if (context != null && requireArguments().containsKey("funnyInfo")) {
            funnyRing = requireArguments().getSerializable("funnyInfo") as FunnyRingInfo
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Turns off the preview player so audio does not keep going after the fragment is gone.
        PreviewPlayer.getInstance().isEnabled = false
        EventBus.getDefault().unregister(this)
        // The adapter exists only after the first showRingtones call, hence the isInitialized
        // check.
        if (this::ringtonesAdapter.isInitialized) {
            ringtonesAdapter.unregister()
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Names the pager after the category only before the list has loaded, so the
        // shared-element enter transition can target it.
        if (!ringtonesLoaded) {
            ViewCompat.setTransitionName(mBinding.viewpaperSound, funnyRing.name)
        }

        // Attached before the pager or list requests run, because those requests go to the
        // presenter, which reports back through this view.
        viewModel.attachView(this)
        baseActivity.applyTitleStyle(2)
        baseActivity.setTitle(funnyRing.name)
        baseActivity.lockDrawer()

        setupRecyclerView()
        if (funnyRing.cateId != "Favorite") {
            setupViewPager()
        } else {
            // favorites have no category pager, the list is loaded directly
            mBinding.viewpaperSound.visibility = View.GONE
            mBinding.dotIndicatorFunny.visibility = View.GONE
            mBinding.imgBgFavorite.visibility = View.VISIBLE
            val myLooper = Looper.myLooper()!!
            Handler(myLooper).postDelayed({ viewModel.loadRingtones() }, 1500)
        }
    }

    private fun setupRecyclerView() {
        // Kept for hideJumpTopButton, which plays it before hiding the button.
        jumpTopAnimation = AnimationUtils.loadAnimation(getMainActivity(), R.anim.fab_close)
        AnimationUtils.loadAnimation(getMainActivity(), R.anim.fab_open)

        layoutManager = LinearLayoutManager(getMainActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        mBinding.reListRingtone.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                // The button shows only while scrolling up, after more than 100 px of net scroll,
                // with the first item off screen. For example, scrolling down 300 and then up 20
                // gives an offset of 280 and dy of -20, so it shows; any downward scroll hides it.
                if (scrollOffset > 100 && dy <= 0 && layoutManager.findFirstVisibleItemPosition() != 0) {
                    showJumpTopButton()
                } else {
                    hideJumpTopButton()
                }

                super.onScrolled(recyclerView, dx, dy)
            }
        })

        mBinding.reListRingtone.setLayoutManager(layoutManager)
        // Scrolls the list back to the first item.
        mBinding.imgJumpTop.setOnClickListener {
            (mBinding.reListRingtone.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                0,
                0
            )
        }
    }

    private fun setupViewPager() {
        pagerAdapter =
            RingtonePagerAdapter()

        mBinding.viewpaperSound.setScrollDuration(0)
        mBinding.viewpaperSound.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                showFunnyRing(position)
                // Set after showFunnyRing has already read it, so the first selection still waits
                // 1500 ms and later swipes load at once.
                shouldDelay = false
            }
        })

        // The dots count all cached categories, and the starting dot and page are the opened
        // category's position.
        currentPosition = pagerAdapter.getPosition(funnyRing)
        mBinding.dotIndicatorFunny.setDotCount(DataCache.getInstance().funnyRingInfos.size)
        mBinding.dotIndicatorFunny.setDotSelection(currentPosition)
        mBinding.viewpaperSound.setAdapter(pagerAdapter)
        mBinding.viewpaperSound.setCurrentItem(currentPosition)
        showLoading()
        val list = DataCache.getInstance().funnyRingInfos
        // ViewPager reports no page selection when the start item is already 0, so the first
        // category submits its ringtones here. Other start positions reach showFunnyRing through
        // onPageSelected.
        if (list.indexOf(funnyRing) == 0) {
            val myLooper = Looper.myLooper()!!
            Handler(myLooper).postDelayed({ submitRingtones(funnyRing.rings) }, 0)
        }
    }

    private fun showFunnyRing(position: Int) {
        // Stops any preview, shows the spinner, hides the jump button and returns the list to the
        // top before the new category loads.
        PreviewPlayer.getInstance().isEnabled = false
        showLoading()
        hideJumpTopButton()
        (mBinding.reListRingtone.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            0
        )
        // The category is taken from the pager, and currentPosition, the title and the dot are
        // then derived from it.
        funnyRing = pagerAdapter.getFunnyRingInfoAt(position)
        currentPosition = pagerAdapter.getPosition(
            funnyRing
        )
        baseActivity.setTitle(funnyRing.name)
        mBinding.dotIndicatorFunny.setDotSelection(currentPosition)
        mBinding.viewpaperSound.setCurrentItem(currentPosition)
        val myLooper = Looper.myLooper()!!
        // For example, opening the third category fires onPageSelected with shouldDelay still
        // true, so its ringtones are submitted after 1500 ms; a later swipe submits with 0 ms.
        Handler(myLooper).postDelayed(
            { submitRingtones(funnyRing.rings) },
            (if (shouldDelay) 1500 else 0).toLong()
        )
    }

    private fun submitRingtones(ringtones: List<Ringtone>) {
        // Hands the category's ringtones to the presenter; nothing is shown until showRingtones is
        // called.
        viewModel.updateFavorites(ringtones)
    }

    fun showJumpTopButton() {
        // Only acts when the button is hidden, so repeated upward scroll events do not restart its
        // entrance animation.
        if (mBinding.imgJumpTop.visibility == View.GONE) {
            mBinding.imgJumpTop.visibility = View.VISIBLE
            ViewAnimator.animate(mBinding.imgJumpTop)
        }
    }

    fun hideJumpTopButton() {
        // Visibility becomes GONE only when the close animation ends, so the button stays visible
        // while it plays.
        if (mBinding.imgJumpTop.visibility == View.VISIBLE) {
            mBinding.imgJumpTop.startAnimation(jumpTopAnimation)
            jumpTopAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    mBinding.imgJumpTop.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
    }

    fun showLoading() {
        mBinding.progressBarLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        mBinding.progressBarLoading.visibility = View.GONE
    }

    override fun onFavoriteClick(ringtone: Ringtone, v: RingtoneRowBinding?) {
        viewModel.toggleFavorite(ringtone, v)
    }

    override fun onMoreClick() {
        super.onMoreClick()
    }

    /**
     * Clearing ringtonesLoaded makes the recreated view, on return from detail, build a new
     * adapter and name the pager again. Clearing shouldDelay makes later page changes load without
     * waiting.
     */
    public override fun onItemClick(ringtone: Ringtone, v: RingtoneRowBinding?) {
        shouldDelay = false
        ringtonesLoaded = false
        // Requires a non-null row binding; the row's card view is shared with the detail screen
        // under the ringtone's name.
        val extras = FragmentNavigator.Extras.Builder()
            .addSharedElement(v!!.cardView, ringtone.name)
            .build()
        // Navigation errors, such as navigate rejecting an action unknown to the current
        // destination after a fast second click, are logged and not rethrown.
        try {
            AnalyticsHelper.getInstance().trackEvent("ClickImageToDetail", 1)
            val action = RingtoneDirections.actionOpenDetailRingtone(ringtone)

            Navigation.findNavController(baseActivity, R.id.my_nav_host_fragment)
                .navigate(action, extras)
        } catch (e: IllegalStateException) {
            Logger.debug("onClickItemOpenDetail error $e")
        } catch (ex: IllegalArgumentException) {
            Logger.debug("onClickItemOpenDetail error $ex")
        }
    }

    override fun createViewModel(): RingtonePresenter {
        return ViewModelProvider(this, viewModelFactory).get(RingtonePresenter::class.java)
    }

    override fun showRingtones(ringtones: MutableList<Ringtone>) {
        val cache = DataCache.getInstance()
        val downloads = cache.fileDownloads
        // A ringtone with no entry in the cached downloads is marked online with an empty file;
        // one with an entry is marked offline and given the stored value as its file.
        for (ringtone in ringtones) {
            if (!downloads.keys.contains(ringtone.id)) {
                ringtone.online(true).setFile("")
            } else {
                downloads[ringtone.id]?.let { ringtone.online(false).file(it) }
            }
        }

        // The first result builds the adapter with a fall-down layout animation, flagging favorite
        // mode for the "Favorite" category; later results only replace the adapter's list.
        if (!ringtonesLoaded) {
            val favoriteList = funnyRing.cateId == "Favorite"
            ringtonesAdapter = RingtoneListAdapter(getMainActivity(), ringtones, this, favoriteList)
            val controller =
                AnimationUtils.loadLayoutAnimation(getMainActivity(), R.anim.layout_animation_fall_down)
            mBinding.reListRingtone.setLayoutAnimation(controller)
            mBinding.reListRingtone.setAdapter(ringtonesAdapter)
        } else {
            ringtonesAdapter.updateList(ringtones)
        }

        ringtonesLoaded = true
        hideLoading()
    }

    /**
     * Scrolls the list so that the item at the event's position is at the top.
     */
    @Subscribe
    fun onScrollNextItemEvent(event: ScrollNextItemEvent) {
        (mBinding.reListRingtone.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            event.position,
            0
        )
    }
}
