/*
 * Gives each catalogue category in DataCache one page, inflated from the row binding with that
 * category's info. The root view itself is returned as the page object. The list reference is read
 * once, when the adapter is built.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tellavex.funnysound.ringtone.binding.FunnySoundRowRingtoneBinding
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo
import com.tellavex.funnysound.ringtone.repository.DataCache

/** One page per category of the catalogue. */
class RingtonePagerAdapter : PagerAdapter() {
    private val funnyRingInfos: List<FunnyRingInfo> = DataCache.getInstance().funnyRingInfos

    /**
     * Matches by equality and returns -1 when the category is not in the list.
     */
    fun getPosition(funnyRingInfo: FunnyRingInfo): Int = funnyRingInfos.indexOf(funnyRingInfo)

    fun getFunnyRingInfoAt(position: Int): FunnyRingInfo = funnyRingInfos[position]

    override fun getCount(): Int = funnyRingInfos.size

    /**
     * An identity check is enough because instantiateItem returns the root view as the page key.
     */
    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = FunnySoundRowRingtoneBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.setInfo(funnyRingInfos[position])
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
