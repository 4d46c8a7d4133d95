/*
 * Inflates the new profile info layout and keeps its button and toolbar; @JvmStatic and @JvmField
 * let Java callers reach inflate and the views directly.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written (missing from the tree): NewProfileInfoFragment's binding of fragment_new_profile_info,
// with the views the fragment uses.
class FragmentNewProfileInfoBinding(@JvmField val root: View, @JvmField val button: View, @JvmField val toolbar: LilToolbar) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNewProfileInfoBinding {
            // The layout is inflated detached and added afterwards, so root stays the layout's own
            // view; attaching with a null parent does nothing.
            val view = inflater.inflate(R.layout.fragment_new_profile_info, parent, false)
            if (attachToParent) parent?.addView(view)
            return FragmentNewProfileInfoBinding(view, view.findViewById(R.id.button), view.findViewById(R.id.toolbar))
        }
    }
}
