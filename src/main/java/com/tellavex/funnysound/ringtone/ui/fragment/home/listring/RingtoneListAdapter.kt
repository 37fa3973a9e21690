/*
 * Feeds a RecyclerView with a list of ringtones, with native-ad placeholder entries mixed in,
 * followed by a separator row and the more-app rows. The constructor reads the ad settings from
 * preferences, builds listRingtones through populateList and registers the adapter with EventBus,
 * so unregister must be called to drop that registration. Ringtone rows follow the shared
 * PreviewPlayer to show play, pause and progress. In favorite mode a row plays the next entry and
 * posts an event, which the adapter turns into a row refresh and a scroll request. Companion
 * fields are shared by every adapter instance: category id, favorite mode, the last loaded native
 * ad and a counter that limits how often ads are loaded.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.ads.AdManager
import com.tellavex.funnysound.ringtone.app.MainApplication
import com.tellavex.funnysound.ringtone.binding.AdRowItemBinding
import com.tellavex.funnysound.ringtone.binding.MoreAppRowListBinding
import com.tellavex.funnysound.ringtone.binding.RingtoneRowBinding
import com.tellavex.funnysound.ringtone.binding.RingtoneRowFavoriteBinding
import com.tellavex.funnysound.ringtone.binding.SeparatorRowBinding
import com.tellavex.funnysound.ringtone.player.PreviewPlayer
import com.tellavex.funnysound.ringtone.player.PlayerUiListener
import com.tellavex.funnysound.ringtone.data.model.other.CommonInfo
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper
import com.tellavex.funnysound.ringtone.model2.AppOpenAdShownEvent
import com.tellavex.funnysound.ringtone.model2.ScrollNextItemEvent
import com.tellavex.funnysound.ringtone.model2.PlayNextFavoriteEvent
import com.tellavex.funnysound.ringtone.util.AppConfig
import com.tellavex.funnysound.ringtone.util.Logger
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.ui.activity.main.moreapps.AppItemViewModel
import java.lang.ref.WeakReference
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * mode is written to the shared favoriteMode, so it affects every instance. When native ads are
 * off and the list starts empty, the ringtones list passed in becomes the backing list itself
 * instead of a copy.
 */
class RingtoneListAdapter(context: Context, ringtones: MutableList<Ringtone>, itemRingClick: RingtoneItemListener, mode: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemClickListener: RingtoneItemListener
    lateinit var listRingtones: MutableList<Ringtone>
    /**
     * Size of listRingtones, counting ad placeholders or the "Favorite" header. Positions below it
     * are list entries, the position equal to it is the separator, and the next moreApps.size
     * positions are more-app rows. getItemCount and getItemViewType depend on it, so it is reset
     * after every list rebuild.
     */
    private var ringtoneCount: Int = 0
    /**
     * Reassigned in init to the result of AppConfig.random3Items on the cached more-app list.
     */
    private var moreApps = DataCache.getInstance().moreApps

    fun getRingtones(): MutableList<Ringtone> {
        return listRingtones
    }

    companion object {
        /**
         * Companion state is static, so a new adapter overwrites it for all others. categoryId
         * comes from the first list entry.
         */
        private var categoryId: Int = 0
        private var favoriteMode: Boolean = false
        private var nativeAd: NativeAd? = null
        private var nativeAdsEnabled: Boolean = false
        /**
         * Spacing between ad placeholders. init overwrites it from preferences, and a stored value
         * of 0 would make the modulo in populateList throw.
         */
        private var nativeAdCount: Int = 10
        /**
         * Counts native ad row binds to decide when a fresh ad is requested. init resets it to 0.
         */
        private var adCounter = 0

        fun getCategoryId(): Int {
            return categoryId
        }

        fun isFavoriteMode(): Boolean {
            return favoriteMode
        }
    }

    /**
     * Clicks routed through RingtoneItemPresenter land here, and player callbacks arrive once this
     * holder is passed to play or addListener.
     */
    inner class RingtoneViewHolder(private val binding: RingtoneRowBinding) : RecyclerView.ViewHolder(binding.root),
            RingtoneItemListener, PlayerUiListener {

        private val itemBinding = binding
        lateinit var itemRingtone: Ringtone

        /**
         * Looks up the entry by id, taking the first match, then moves one forward and wraps to 0.
         * Example with ringtoneCount 5: the current entry at index 4 gives position 5, which wraps
         * to 0. If that entry is a "NativeAd" placeholder, it steps once more, so index 1 plays.
         * With one or fewer entries there is nothing else to play.
         */
        private fun playNextRingtone(ringtone: Ringtone) {
            if (ringtoneCount <= 1) return
            var found = false
            var position = -1
            val ringtones = getRingtones()
            for ((index, ring) in ringtones.withIndex()) {
                if (ring.id == ringtone.id) {
                    found = true
                    position = index
                    break
                }
            }
            if (!found) return
            position += 1
            if (position == ringtoneCount) {
                position = 0
            }
            var processRing = ringtones[position]
            if ("NativeAd" == processRing.id) {
                position += 1
                if (position == ringtoneCount) position = 0
                processRing = ringtones[position]
            }
            // This holder becomes the player's UI listener for the next ringtone. The posted
            // position lets the adapter refresh that row and ask for a scroll to it.
            PreviewPlayer.getInstance().play(processRing, this)
            EventBus.getDefault().post(PlayNextFavoriteEvent(position))
        }

        /**
         * Holders are recycled and may be registered with the player while bound to another
         * ringtone. This check keeps state changes off rows that do not show the ringtone now
         * loaded in the player.
         */
        private fun isCurrentPlaying(): Boolean {
            return PreviewPlayer.getInstance().isPlaying(itemRingtone)
        }

        /**
         * Returns the row to its idle look. It reads itemRingtone, so it must run only after bind
         * has set that field.
         */
        private fun resetItemViews() {
            itemBinding.equalizerRow.stopBars()
            itemBinding.equalizerRow.visibility = View.GONE

            itemBinding.progressLoadingRingtone.visibility = View.GONE

            itemBinding.progressBarTimeRingDetail.progress = 0
            itemBinding.progressBarTimeRingDetail.visibility = View.GONE

            itemBinding.playImage.setImageResource(R.drawable.img_play_ringtone)

            itemBinding.iconOpenDetail.visibility = View.GONE

            //show favorite icon
            itemBinding.viewRightItemRing.visibility = if(itemRingtone.isFavorite) View.VISIBLE else View.GONE
            itemBinding.iconFavoriteStatus.visibility = if (itemRingtone.isFavorite) View.VISIBLE else View.GONE
        }

        private fun showPlayingState() {
            itemBinding.playImage.setImageResource(R.drawable.img_pause_ringtone)
            itemBinding.progressBarTimeRingDetail.visibility = View.VISIBLE
            itemBinding.viewRightItemRing.visibility = View.VISIBLE
            itemBinding.equalizerRow.visibility = View.GONE
            itemBinding.equalizerRow.animateBars()
            itemBinding.iconOpenDetail.visibility = View.VISIBLE
            itemBinding.iconFavoriteStatus.visibility = View.VISIBLE

        }

        /**
         * The player callbacks below change views only when this row's ringtone is the one loaded.
         */
        override fun onLoading() {
            if (!isCurrentPlaying()) return
            itemBinding.playImage.setImageResource(R.drawable.img_play_ringtone)
            itemBinding.equalizerRow.stopBars()
        }

        override fun onResume() {
            if (!isCurrentPlaying()) return
            itemBinding.progressLoadingRingtone.visibility = View.GONE
            showPlayingState()

        }

        override fun onPause() {
            if (!isCurrentPlaying()) return
            itemBinding.playImage.setImageResource(R.drawable.img_play_ringtone)
            itemBinding.equalizerRow.pauseBars()
        }

        override fun onStop() {
            if (!isCurrentPlaying()) return
            itemBinding.progressLoadingRingtone.visibility = View.GONE
            itemBinding.equalizerRow.stopBars()
            itemBinding.equalizerRow.visibility = View.GONE
        }

        override fun onSourceChanged(ringName: String) {
            if (!isCurrentPlaying()) return
            resetItemViews()
            itemBinding.progressLoadingRingtone.visibility = View.VISIBLE
        }

        /**
         * onProgress and onComplete have no such check, so they update whichever row this holder
         * is bound to now.
         */
        override fun onProgress(progress: Int) {
            itemBinding.progressBarTimeRingDetail.progress = progress
        }

        override fun onComplete() {
            resetItemViews()
        }

        /**
         * In favorite mode this chains to the next entry. Otherwise onMoreClick runs, which pauses
         * if the player still reports this ringtone and starts it again if not.
         */
        override fun onPlay() {
            if (!isCurrentPlaying()) return
            resetItemViews()
            if (isFavoriteMode()) {
                playNextRingtone(itemRingtone)
            } else {
                onMoreClick()
            }
        }

        /**
         * Forwards this holder's own binding instead of the rowBinding argument, so the outer
         * listener always gets the row that was clicked.
         */
        override fun onFavoriteClick(ringtone: Ringtone, rowBinding: RingtoneRowBinding?) {
            itemClickListener.onFavoriteClick(ringtone, itemBinding)
        }

        /**
         * The player is marked not busy before the outer listener handles the click.
         */
        override fun onItemClick(ringtone: Ringtone, rowBinding: RingtoneRowBinding?) {
            PreviewPlayer.getInstance().setBusy(false)
            itemBinding.iconOpenDetail.visibility = View.VISIBLE
            itemBinding.viewRightItemRing.visibility = View.VISIBLE
            itemBinding.iconFavoriteStatus.visibility = View.VISIBLE
            itemClickListener.onItemClick(ringtone, itemBinding)
        }

        /**
         * Acts as a play/pause toggle. Starting playback logs an analytics event keyed by the
         * ringtone id and registers this holder for player callbacks.
         */
        override fun onMoreClick() {
            if (isCurrentPlaying()) {
                PreviewPlayer.getInstance().pause()
            } else {
                AnalyticsHelper.getInstance().trackEvent("PlayRingtoneId_${itemRingtone.id}", 1)
                PreviewPlayer.getInstance().play(itemRingtone, this)
            }
        }

        /**
         * itemRingtone is set first because isCurrentPlaying and resetItemViews read it. If the
         * recycled row shows the loaded ringtone, it registers again as a player listener and
         * restores the PLAY or paused look.
         */
        fun bind(ringtone: Ringtone) {
            itemRingtone = ringtone
            val itemPresenter = RingtoneItemPresenter(ringtone, this)
            itemBinding.setListener(itemPresenter)
            itemBinding.executePendingBindings()
            if (isCurrentPlaying()) {
                PreviewPlayer.getInstance().addListener(this)
                val playbackState = PreviewPlayer.getInstance().playbackState
                // The !! throws if the player reports this ringtone but has no playback state.
                when (playbackState!!) {
                    PreviewPlayer.PlaybackState.PLAY -> {
                        showPlayingState()
                        itemBinding.iconFavoriteStatus.visibility = View.VISIBLE
                    }
                    else -> {
                        resetItemViews()
                        itemBinding.equalizerRow.pauseBars()
                        itemBinding.iconFavoriteStatus.visibility = if (itemRingtone.isFavorite) View.VISIBLE else View.GONE
                    }
                }
            } else {
                resetItemViews()
            }
            // After either branch, favorite marker visibility and icon depend only on isFavorite,
            // overriding what the branch set.
            binding.viewRightItemRing.visibility = if (itemRingtone.isFavorite) View.VISIBLE else View.GONE
            binding.iconFavoriteStatus.setImageResource(if (itemRingtone.isFavorite) R.drawable.icon_favorited_status else R.drawable.icon_favorite_status)
        }

        fun getBinding(): RingtoneRowBinding {
            return binding
        }

    }

    class SeparatorViewHolder(separatorRowBinding: SeparatorRowBinding) : RecyclerView.ViewHolder(separatorRowBinding.root) {

    }

    inner class MoreAppViewHolder(moreAppBinding: MoreAppRowListBinding) : RecyclerView.ViewHolder(moreAppBinding.root) {
        private val itemBinding = moreAppBinding

        /**
         * Subtracts the ringtone entries and the one separator. Example: with ringtoneCount 8,
         * position 9 gives app index 0. An index past the end of moreApps is caught and only
         * logged.
         */
        fun bindMoreApp(position: Int) {
            try {
                val appPosition = position - ringtoneCount - 1
                if (appPosition < 0) return
                val app = moreApps[appPosition]
                val viewModel = AppItemViewModel(itemBinding.root.context, app)
                itemBinding.setViewModel(viewModel)
                itemBinding.executePendingBindings()
            } catch (e: IndexOutOfBoundsException) {
                Logger.debug("MoreAppRingHolder error $e")
            }
        }
    }

    /**
     * Nested rather than inner, yet it shares the companion nativeAd and adCounter with all
     * adapters.
     */
    class NativeAdViewHolder(nativeBinding: AdRowItemBinding) : RecyclerView.ViewHolder(nativeBinding.root) {
        val nativeBinding = nativeBinding
        lateinit var context: Context
        init {
            // it hears the app-open ad while its row is on screen
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                // Attach and detach come in pairs, so each register is matched by one unregister.
                override fun onViewAttachedToWindow(view: View) = EventBus.getDefault().register(this@NativeAdViewHolder)
                override fun onViewDetachedFromWindow(view: View) = EventBus.getDefault().unregister(this@NativeAdViewHolder)
            })
        }

        fun bind() {
            nativeBinding.executePendingBindings()
            context = nativeBinding.root.context
            loadNativeAd()
        }

        @Subscribe
        fun onShowAppOpenAdEvent(event: AppOpenAdShownEvent) {
            // The placeholder is hidden while the app-open ad is shown and shown again afterwards.
            nativeBinding.adPlaceholder.visibility = if (event.shown) View.GONE else View.VISIBLE
        }

        private fun loadNativeAd() {

            // A new ad is requested when adCounter is 0 or a multiple of 4 below 41 (4, 8, … 40).
            // Example: bind 1 loads and sets 1, binds 2–4 reuse the cached ad, and bind 5 sees 4
            // and loads again. From 41 on, the cached ad is only reused. If no ad is cached and no
            // load is due, nothing is shown and the counter does not move.
            if (adCounter == 0 || adCounter > 0 && adCounter % 4 == 0 && adCounter < 41) {
                adCounter++
                val builder = AdLoader.Builder(
                        context,
                        context.getString(R.string.admod_ad_native_id))
                val adLoader = builder
                        .forNativeAd {
                            // The shared ad is replaced, and the previously held one is destroyed
                            // first.
                            if (nativeAd != null) nativeAd!!.destroy()

                            nativeAd = it
                            val container = nativeBinding.adPlaceholder
                            val inflater = LayoutInflater.from(context)
                            // AdManager.isFacebookAd selects the layout used to show the ad.
                            val adView = if (AdManager.isFacebookAd(nativeAd)) {
                                inflater.inflate(R.layout.native_ad_fan_unified, null) as NativeAdView
                            } else {
                                inflater.inflate(R.layout.native_ad_unified, null) as NativeAdView
                            }
                            AdManager.showNativeAd(nativeAd!!, adView, container)
                        }
                        .withNativeAdOptions(AdManager.createNativeAdOptions())
                        .withAdListener(object : AdListener() {
                            // The builder's methods return the same builder, so builder.build()
                            // carries this listener and failCount persists across retries. After
                            // the first failure and two retries, a third failure falls back to
                            // retryInterstitialLoad.
                            private var failCount = 0
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                Logger.info("load native ad success")
                                nativeBinding.adPlaceholder.visibility = View.VISIBLE
                                AdManager.retryInterstitialLoad()
                            }

                            override fun onAdFailedToLoad(loadError: LoadAdError) {
                                super.onAdFailedToLoad(loadError)
                                Logger.info("load native failed: ${loadError.message}")
                                nativeBinding.adPlaceholder.visibility = View.GONE
                                if (failCount < 2) {
                                    failCount++
                                    builder.build().loadAd(AdManager.createAdRequest())
                                } else {
                                    AdManager.retryInterstitialLoad()
                                }
                            }
                        })
                        .build()
                // The extras are prepared but not attached to the request
                val bundle = Bundle()
                if (!AppPreferences.getInstance().isAdultContentAllowed()) {
                    bundle.putString("max_ad_content_rating", "PG")
                }
                adLoader.loadAd(MainApplication.getInstance().createAdRequest())
                return

            }

            // On the reuse path the cached ad is filled into a freshly inflated view, which
            // replaces anything already in the placeholder.
            if (nativeAd != null) {
                adCounter++
                val container = nativeBinding.adPlaceholder
                val inflater = LayoutInflater.from(context)
                val adView = if (AdManager.isFacebookAd(nativeAd)) {
                    inflater.inflate(R.layout.native_ad_fan_unified, null) as NativeAdView
                } else {
                    inflater.inflate(R.layout.native_ad_unified, null) as NativeAdView
                }
                AdManager.populateAdView(nativeAd!!, adView)
                container.removeAllViews()
                container.addView(adView)

            }
        }

    }

    init {
        WeakReference<Context>(context)
        val pref = AppPreferences.getInstance()
        // Ad settings are read before populateList runs because placeholder insertion depends on
        // them.
        nativeAdsEnabled = pref.getTyped("supportNative", Boolean::class.java, false)
        nativeAdCount = pref.getTyped("native_ad_count", Int::class.java, CommonInfo.DEFAULT_NATIVE_AD_COUNT)
        itemClickListener = itemRingClick
        favoriteMode = mode
        listRingtones = ArrayList()
        adCounter = 0
        // listRingtones must already exist here because populateList appends to it.
        populateList(ringtones)
        EventBus.getDefault().register(this)
        moreApps = AppConfig.random3Items(DataCache.getInstance().moreApps, 3)
    }

    /**
     * Appends to listRingtones. In favorite mode an empty input gives a single "Favorite" header
     * and no category update. With ads on, a placeholder goes before input index i when i > 1 and
     * (i + nativeAdCount − 3) % nativeAdCount == 0. With nativeAdCount 10 that is i = 3, 13, 23.
     */
    private fun populateList(ringtones: MutableList<Ringtone>) {
        if (listRingtones.isEmpty()) listRingtones = ArrayList()
        if (favoriteMode && ringtones.size == 0) {
            val separator = Ringtone()
            separator.id = "Favorite"
            separator.name = "Favorite"
            listRingtones.add(separator)
            ringtoneCount = listRingtones.size
            return
        }
        if (nativeAdsEnabled) {
            for ((index, ringtone) in ringtones.withIndex()) {
                if (index > 1) {
                    if ((index + nativeAdCount - 3) % nativeAdCount == 0) {
                        val adModel = Ringtone()
                        adModel.id = "NativeAd"
                        adModel.name = "NativeAd"
                        listRingtones.add(adModel)
                    }
                }
                listRingtones.add(ringtone)
            }
        } else {
            // Without ads an empty backing list is replaced by the input list itself, otherwise
            // the input is appended.
            if (listRingtones.size == 0) listRingtones = ringtones else listRingtones.addAll(ringtones)
        }
        ringtoneCount = listRingtones.size
        // The first entry is never a placeholder, because placeholders are only inserted before
        // index 2 or later.
        if (listRingtones.isNotEmpty()) updateCategoryId(listRingtones[0])
    }

    /**
     * Clamps the index down to itemCount − 1, not to the list size. Callers pass only positions
     * below ringtoneCount. Example: index 12 with itemCount 10 returns entry 9.
     */
    private fun getRingtoneAt(index: Int): Ringtone {
        var position = index
        while (position >= itemCount && position > 0) {
            position--
        }
        return listRingtones[position]
    }

    // View types: 0 ringtone, 1 more app, 2 separator, 3 native ad, 4 favorite header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 2 and any unknown type fall through to the separator row.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                RingtoneViewHolder(RingtoneRowBinding.inflate(inflater, parent, false))
            }
            1 -> {
                MoreAppViewHolder(MoreAppRowListBinding.inflate(inflater, parent, false))
            }
            3 -> {
                NativeAdViewHolder(AdRowItemBinding.inflate(inflater, parent, false))
            }
            4 -> {
                FavoriteViewHolder(RingtoneRowFavoriteBinding.inflate(inflater, parent, false))
            }
            else -> {
                SeparatorViewHolder(SeparatorRowBinding.inflate(inflater,parent, false))
            }
        }
    }

    /**
     * Example: ringtoneCount 20 with 3 more apps gives 20 + 1 separator + 3 = 24. In favorite mode
     * listRingtones[0] is read, so an empty list throws here. A lone "Favorite" header hides the
     * separator and more-app rows.
     */
    override fun getItemCount(): Int {
        if (favoriteMode) {
            if ("Favorite" == listRingtones[0].id) return ringtoneCount // only return separator

        }
        return if (moreApps.size == 0) {
            ringtoneCount
        } else {
            ringtoneCount + moreApps.size + 1
        }
    }

    /**
     * Example with ringtoneCount 20 and 3 apps: positions 0–19 map by entry id, 20 is the
     * separator, 21–23 are more-app rows, and anything later falls back to separator.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            position < ringtoneCount -> {
                val ringtoneId = getRingtoneAt(position).id
                return when (ringtoneId) {
                    "Favorite" -> 4
                    "NativeAd" -> 3
                    else -> 0
                }
            }
            position == ringtoneCount -> {
                return 2
            }
            else -> if (position < ringtoneCount + moreApps.size + 1) {
                return 1
            }
        }
        return 2
    }

    /**
     * Writes the shared companion value, so the last adapter to populate decides getCategoryId for
     * all callers.
     */
    fun updateCategoryId(ringtone: Ringtone) {
        categoryId = ringtone.cateId.toInt()
    }

    /**
     * Rebinds every row. Any exception is logged instead of thrown.
     */
    fun refresh() {

        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }



    /**
     * An empty new list is ignored, so the old entries stay. The clear runs before populateList so
     * the list is replaced instead of appended to.
     */
    fun updateList(newList: MutableList<Ringtone>) {
        if (newList.isEmpty()) return

        if (listRingtones.isNotEmpty()) listRingtones.clear()
        populateList(newList)
        refresh()
    }

    /**
     * Matches the register in init. Until this is called, the adapter keeps receiving
     * PlayNextFavoriteEvent.
     */
    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every registered adapter gets this event, not only the one whose row posted it.
     */
    @Subscribe
    fun onPlayNextFavoriteEvent(event: PlayNextFavoriteEvent) {
        notifyItemChanged(event.position)
        EventBus.getDefault().post(ScrollNextItemEvent(event.position))
    }

    /**
     * The ringtone is set on the binding before holder.bind, and bind then reads the same entry.
     * Separator and favorite header rows have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RingtoneViewHolder) {
            val rowBinding = holder.getBinding()
            rowBinding.setRingtone(getRingtoneAt(position))
            rowBinding.executePendingBindings()
            holder.bind(getRingtoneAt(position))
        } else if (holder is NativeAdViewHolder) {
            holder.bind()
        } else if (holder is MoreAppViewHolder) {
            holder.bindMoreApp(position)
        }

    }

    class FavoriteViewHolder(favBinding: RingtoneRowFavoriteBinding) : RecyclerView.ViewHolder(favBinding.root) {

    }
}
