package com.belretec.messenger.support

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * Written (the holder fragments' binding, missing from the tree): a holder layout
 * whose root FrameLayout is also the container its screens open in, built as
 * HolderBinding(layout, layout, variant). [variant] names the holder (0 content wall, 1 features,
 * 2 profile, 3 subscriptions).
 */
class HolderBinding(val rootView: FrameLayout, val container: FrameLayout, val variant: Int) : ViewBinding {
    override fun getRoot(): View = rootView
}
