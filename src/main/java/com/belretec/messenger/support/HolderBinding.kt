package com.belretec.messenger.support

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

// Written (issue 12): the binding of fragment_sub_list_holder that SubListHolderFragment builds as
// HolderBinding(layout, layout, 3), missing from the tree: the root is the container the list and
// its details are added to (the variant is kept, unused).
class HolderBinding(val rootView: FrameLayout, val container: FrameLayout, val variant: Int) : ViewBinding {
    override fun getRoot(): View = rootView
}
