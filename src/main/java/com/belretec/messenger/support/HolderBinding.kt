package com.belretec.messenger.support

import android.widget.FrameLayout

/**
 * Written (issue 11; the holder fragments' binding, missing from the tree): a holder layout whose
 * root FrameLayout is also the container its screens open in. [variant] names the holder (0 content
 * wall, 1 features, 2 profile, 3 subscriptions).
 */
class HolderBinding(val root: FrameLayout, val container: FrameLayout, val variant: Int)
