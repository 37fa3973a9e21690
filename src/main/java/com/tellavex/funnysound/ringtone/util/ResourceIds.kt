/*
 * Keeps per-category styling lists on the companion, so callers index all three lists with the
 * same category position.
 */
package com.tellavex.funnysound.ringtone.util

import android.graphics.Color
import com.tellavex.funnysound.ringtone.R

/** Per-category styling: text shadow colours and native-ad backgrounds, indexed by category. */
class ResourceIds {
    companion object {
        val textShadowColors: List<Int> = listOf(
            Color.parseColor("#e02020"), Color.parseColor("#18bc97"), Color.parseColor("#03bb00"),
            Color.parseColor("#2d6cdf"), Color.parseColor("#f5a623"), Color.parseColor("#9b59b6"),
            Color.parseColor("#e67e22"), Color.parseColor("#16a085"), Color.parseColor("#c0392b"),
            Color.parseColor("#34495e")
        )

        /**
         * Sized from the colour list, so every index that is valid there is valid here. All ten
         * entries are the same drawable.
         */
        val nativeBackgrounds: IntArray = IntArray(textShadowColors.size) { R.drawable.bg_native_ad }

        val buttonBackgrounds: IntArray = IntArray(textShadowColors.size) { R.drawable.bg_native_button }
    }
}
