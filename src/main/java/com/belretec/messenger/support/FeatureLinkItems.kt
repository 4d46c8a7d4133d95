/*
 * Inflates the feature link item layout and wraps its children in a view holder for the content
 * wall list. createViewHolder looks up each required child by id, then hands them with the root to
 * LayoutBinding2, which ContentWallViewHolder holds together with the click listener. Each lookup
 * fails fast with a NullPointerException that names the missing resource, so a broken layout shows
 * up when the holder is created rather than when it is bound.
 */
package com.belretec.messenger.support

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.norrifen.app.android.lillydoonamesfinderapp.R
import zendesk.chat.R as ChatR

// Moved here from PreferenceStore.kt, which it doesn't belong to and which builds without it: the
// view holder of a feature link item on the content wall.
object FeatureLinkItems {
    /**
     * Every required child is looked up, and a missing one throws NullPointerException naming its
     * resource. The guideline is only checked for presence, not kept.
     */
    fun createViewHolder(parent: ViewGroup, contentWallClickListener: ContentWallItemListener): ContentWallViewHolder {
        val view = ViewInflation.inflate(parent, R.layout.feature_link_item, parent, false)
        val id = R.id.button
        // Each id is kept in a local so the error message names the resource that was looked up; a
        // view of the wrong type throws ClassCastException instead.
        val button = ViewLookup.findChildViewById(view, id) as Button?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id2 = R.id.guide_vertical
        ViewLookup.findChildViewById(view, id2) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        // This id comes from the chat library's R class, not the app's, so the item layout must
        // use that library's id.
        val id3 = ChatR.id.image
        val image = ViewLookup.findChildViewById(view, id3) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = R.id.iv_icon
        val icon = ViewLookup.findChildViewById(view, id4) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val id5 = R.id.tv_subtitle
        val subtitle = ViewLookup.findChildViewById(view, id5) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        val id6 = R.id.tv_title
        val title = ViewLookup.findChildViewById(view, id6) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id6)}")
        val id7 = R.id.view_color

        // The root cast needs the layout's top element to be a ConstraintLayout. The view_color
        // lookup runs inline as the last child argument, with the same missing-id check.
        return ContentWallViewHolder(
            LayoutBinding2(
                view as ConstraintLayout,
                button,
                image,
                icon,
                subtitle,
                title,
                ViewLookup.findChildViewById(view, id7) as View?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id7)}"),
                2
            ),
            contentWallClickListener
        )
    }
}
