package com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Written (the class is not in the tree): a menu row with an icon and a title, as the menu sheets'
 * layouts and the adapters that build it in code use it. The icon comes from `android:src`, the title
 * from `android:text`.
 */
class NavRowItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val icon = ImageView(context)
    val titleView = TextView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        icon.setImageDrawable(a.getDrawable(0))
        titleView.text = a.getText(1)
        a.recycle()
        addView(icon)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
