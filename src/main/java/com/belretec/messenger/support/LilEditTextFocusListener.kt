package com.belretec.messenger.support

import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText

// LilEditText's focus listener: kind 0 of FocusChangeListener, which also serves the help centre's
// overview and stays out of the build until that screen builds (then point LilEditTextFocusListener at it). On every
// focus change the validator gets the new focus state and the text; an empty, unfocused field
// collapses its top padding.
class LilEditTextFocusListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind != 0) return
        val editText = target as LilEditText
        editText.validator?.invoke(hasFocus, editText.text)
        val resources = editText.resources
        if (hasFocus || editText.text.isNotEmpty()) {
            val margin = resources.getDimensionPixelSize(R.dimen.lilEditTextTopMargin)
            editText.textInputLayout.setPadding(0, margin, 0, margin)
        } else {
            editText.textInputLayout.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.smallMargin))
        }
    }
}
