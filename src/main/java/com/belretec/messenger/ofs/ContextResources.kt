package com.belretec.messenger.ofs

import android.content.Context
import androidx.core.content.ContextCompat

// ContextCompat's colour access under the project's name; hands on to ContextCompat.
object ContextResources {
    object ColorAccess {
        @JvmStatic
        fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}
