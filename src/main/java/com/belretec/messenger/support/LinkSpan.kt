/*
 * Styles and handles a clickable text span whose pair's second element, when present, serves as
 * its click listener. A click resets the clicked text view's selection to position 0, redraws it,
 * then forwards to that listener. Drawing never underlines; spans with a listener take a colour
 * resource, while spans without one are drawn black in a font loaded from assets.
 */
package com.belretec.messenger.support

import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.norrifen.app.android.lillydoonamesfinderapp.R

class LinkSpan(val string: Pair<String, *>, val view2: TextView)
    : ClickableSpan() {
            override fun onClick(view: View) {
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    (string.second as View.OnClickListener?)?.onClick(view)
                    }
            override fun updateDrawState(ds: TextPaint) {
                    if (string.second != null) {
                            ds.color = ContextCompat.getColor(view2.context, R.color.norrifenColor)
                    }
                    else {
                            ds.color = ContextCompat.getColor(view2.context, R.color.black)
                    }
                    if (string.second == null) ds.typeface = Typeface.createFromAsset(
                        view2.context.assets,
                        "cerapromedium.ttf")
                    ds.isUnderlineText = false
                }
        }
