package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * ShimmerContainerView's attributes (missing from the first commit; written from the view, which
 * reads them by index: 0 background drawable, 1 background end colour, 2 background start colour,
 * 3 background colour, 4 gradient centre colour, 5 gradient edge colour; declared in that order in
 * res/values/attrs_chat.xml).
 */
object ShimmerContainerViewStyleable {
    @JvmField
    val attributes: IntArray = R.styleable.ShimmerContainerView
}
