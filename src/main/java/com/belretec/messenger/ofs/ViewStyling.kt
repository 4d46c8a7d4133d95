package com.belretec.messenger.ofs

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

// ViewCompat's background tint under the project's name; hands on to ViewCompat.
object ViewStyling {
    object TintAccess {
        @JvmStatic
        fun setBackgroundTintList(view: View, tint: ColorStateList?) = ViewCompat.setBackgroundTintList(view, tint)
    }
}
