package com.belretec.messenger.support

import kotlin.math.min

abstract class PromoHistoryStore {
    companion object {

        // The history is stored as a JSON array of strings.
        @JvmStatic
        fun getSubscriptionPromoHistory(): Array<String> {
            val gsonSerializer: GsonSerializer = GsonSerializer()

            // Defaulting to "[]" makes an unset history parse to an empty array.
            val history = AppHelper.getPref("[]", "SUBSCRIPTION_PROMO_HISTORY")

            return gsonSerializer.fromJson<Array<String>>(
                history as String,
                Array<String>::class.java
            )
        }

        // Finds s in ss and returns the entry of ss1 at the same index.
        @JvmStatic
        fun findMatchingValue(s: String?, ss: Array<String>, ss1: Array<String>): String? {
            // Only the shared length is searched, e.g. sizes 3 and 2 check indices 0 and 1. The
            // first match wins, and there is no match when either array is empty.
            val index = min(ss.size, ss1.size)
            var i = 0
            while (i < index) {
                if (s == ss[i]) return ss1[i]
                i++
            }
            return null
        }
    }
    open fun onReset(value: Any?) {}
    abstract fun matches(value: Any?): Boolean
    abstract fun produce(): Any
}
