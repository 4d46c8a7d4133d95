package com.belretec.messenger.support

import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText

// LilEditText's end-icon click: type 23 of ClickDispatcher6, which serves many screens and stays
// out of the build until they build (then point LilEditTextEndIconClickListener at it).
class LilEditTextEndIconClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 23) (target as LilEditText).onDrawableEndClickListener?.invoke()
    }
}
