package com.belretec.messenger.support

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R

/** The article cards' titles in [list], once laid out. */
fun articleTitles(list: RecyclerView): List<String> {
    list.measure(0, 0)
    list.layout(0, 0, 1000, 5000)
    return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.cw_article_title).text.toString() }
}
