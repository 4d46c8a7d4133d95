package com.belretec.messenger.support

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

// Hilt's FragmentComponentManager under the name its callers use: the generated fragment bases
// build one for their fragment (`ContextUnwrapper(this)`, then generatedComponent()), and the
// static unwrap (the library's findActivity, which Java callers also reach as
// ContextUnwrapper.findActivity) serves the error screen and the bases' attach checks.
class ContextUnwrapper(fragment: Fragment) : FragmentComponentManager(fragment) {
    companion object {
        /**
         * Follows a chain of ContextWrappers down to the Activity; a chain without one ends at its
         * innermost base context, which is returned.
         */
        @JvmStatic
        fun unwrap(context: Context): Context = FragmentComponentManager.findActivity(context)
    }
}
