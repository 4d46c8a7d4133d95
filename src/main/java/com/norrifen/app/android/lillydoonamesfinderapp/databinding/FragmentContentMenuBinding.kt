/*
 * Inflates the content menu layout and keeps its bookmarks and settings rows.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (missing from the tree): ContentMenuFragment's binding of fragment_content_menu, with the
// two rows it binds.
class FragmentContentMenuBinding(val root: View, val bookmarksHolder: View, val settingsHolder: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentContentMenuBinding {
            // attachToParent is passed straight to LayoutInflater: with true and a parent, inflate
            // returns the parent itself, so root then holds the parent and both lookups search all
            // of it.
            val view = inflater.inflate(R.layout.fragment_content_menu, parent, attachToParent)
            return FragmentContentMenuBinding(view, view.findViewById(R.id.bookmarksHolder), view.findViewById(R.id.settingsHolder))
        }
    }
}
