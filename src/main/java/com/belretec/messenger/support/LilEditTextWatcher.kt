package com.belretec.messenger.support

import android.text.Editable
import android.text.TextWatcher
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText

// LilEditText's text watcher: kind 7 of MultiTextWatcher, which serves many screens and stays out
// of the build until they build (then point LilEditTextWatcher at it). While the field is enabled, a change hides
// the error and hands the text to the field's textChangeListener.
class LilEditTextWatcher(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (kind != 7) return
        val editText = target as LilEditText
        if (editText.enable) {
            editText.hideError()
            editText.textChangeListener?.invoke(editable.toString())
        }
    }
}
