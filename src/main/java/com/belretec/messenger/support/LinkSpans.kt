package com.belretec.messenger.support

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

// A copy of AppUtils.setLinkSpans as the extension its callers name, until AppUtils builds (like
// LanguageUtils.kt): each key found in the text, in order, becomes a LinkSpan calling its listener.
fun <T> TextView.setLinkSpans(vararg params: Pair<String, T>) {
    val sp = SpannableString(text)
    var pos = -1
    for (p in params) {
        val span = LinkSpan(p, this)
        pos = text.toString().indexOf(p.first, pos + 1, true)
        if (pos != -1) {
            sp.setSpan(span, pos, pos + p.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(sp, TextView.BufferType.SPANNABLE)
}
