package com.belretec.messenger.support

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView

// Copies of AppUtils members (AppUtils stays out of the build until its profile and flexbox code
// builds; then point AppUtilsCopy at it). `spinAnimation`: the spinning animation of the progress flower, as
// AppUtils.spinAnimation: ten turns about the centre in 11 s, repeated.
object AppUtilsCopy {
    @JvmField
    val spinAnimation: Animation =
        RotateAnimation(0f, 3600f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 11000
            repeatCount = Animation.INFINITE
        }

    /**
     * As AppUtils.setLinkSpans: each pair's text, found in the view's text after the previous one,
     * becomes a link that runs the pair's action.
     */
    @JvmStatic
    fun setLinkSpans(view: TextView, vararg links: Pair<String, () -> Unit>) {
        val text = SpannableString(view.text)
        var pos = -1
        for ((key, action) in links) {
            pos = view.text.toString().indexOf(key, pos + 1, ignoreCase = true)
            if (pos != -1) {
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = action()
                }, pos, pos + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(text, TextView.BufferType.SPANNABLE)
    }

    /** As AppUtils' country lookup: LocaleTags.getCountryCode. */
    @JvmStatic
    fun getCountryCode(context: Context): String = LocaleTags.getCountryCode(context)
}
