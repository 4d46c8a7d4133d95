/*
 * Holds a list of ad strings and converts it to and from JSON with Gson.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import com.google.gson.Gson

data class ShownAds(
    val shownAds: ArrayList<String>
) {
    companion object {
        /**
         * Null input returns null without calling Gson.
         */
        fun from(data: String?): ShownAds? {
            return data?.let { Gson().fromJson(it, ShownAds::class.java) }
        }

        /**
         * A null argument still yields a string: the JSON null literal.
         */
        fun to(data: ShownAds?): String {
            return Gson().toJson(data)
        }
    }
}
