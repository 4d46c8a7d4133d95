package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import com.belretec.messenger.support.HZ

data class ShownAds(
    val shownAds: ArrayList<String>
) {
    companion object {
        /**
         * Null input returns null without calling HZ.
         */
        fun from(data: String?): ShownAds? {
            return data?.let { HZ().d(it, ShownAds::class.java) }
        }

        fun to(data: ShownAds?): String {
            return HZ().i(data)
        }
    }
}
