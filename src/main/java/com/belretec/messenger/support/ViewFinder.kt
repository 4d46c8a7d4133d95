package com.belretec.messenger.support

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Written (the class is not in the tree): the generated bindings' view lookup under the
 * name their callers use, handing on to ViewBinding's ViewBindings.findChildViewById.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = findChildViewById(rootView, id)
}
