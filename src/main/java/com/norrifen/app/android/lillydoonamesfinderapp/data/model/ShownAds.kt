package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import com.google.gson.Gson as HZ

data class ShownAds(
    val shownAds: ArrayList<String>
) {
    companion object {
        /**
         * Null input returns null without calling HZ.
         */
        fun from(data: String?): ShownAds? {
            return data?.let { HZ().fromJson(it, ShownAds::class.java) }
        }

        fun to(data: ShownAds?): String {
            return HZ().toJson(data)
        }
    }
}
