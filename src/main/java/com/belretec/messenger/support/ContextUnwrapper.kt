package com.belretec.messenger.support

import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager

// Hilt's FragmentComponentManager under the name its callers use. For now only the static
// unwrap (the library's findActivity under another name), which the error screen calls.
class ContextUnwrapper {
    companion object {
        /**
         * Follows a chain of ContextWrappers down to the Activity; a chain without one ends at its
         * innermost base context, which is returned.
         */
        @JvmStatic
        fun unwrap(context: Context): Context = FragmentComponentManager.findActivity(context)
    }
}
