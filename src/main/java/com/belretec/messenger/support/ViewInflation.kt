package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

// Moved from BindingFactory.kt (a grab-bag file not yet in the build) so that the store finder's
// adapters can call it without the rest.
fun inflateView(parent: ViewGroup, layoutRes: Int, viewGroup: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(parent.context).inflate(layoutRes, viewGroup, attachToRoot)
