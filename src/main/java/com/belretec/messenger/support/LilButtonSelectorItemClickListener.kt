package com.belretec.messenger.support

import android.view.View
import android.widget.RelativeLayout
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector

// A LilButtonSelector item's click: the clicked item becomes the only active one and the
// selector's listener gets its index.
class LilButtonSelectorItemClickListener(
    private val selector: LilButtonSelector,
    private val item: RelativeLayout,
    private val listener: IntResultListener,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        selector.itemLayouts.forEach { selector.styleItem(it == item, it) }
        listener.onResult(index)
    }
}
