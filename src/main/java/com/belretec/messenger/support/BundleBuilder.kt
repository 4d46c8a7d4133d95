package com.belretec.messenger.support

import android.os.Bundle

/**
 * Builds a Bundle from key-value pairs (missing from the first commit; the home activity calls it):
 * hands on to androidx.core's bundleOf.
 */
object BundleBuilder {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
