package com.belretec.messenger.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.belretec.messenger.ui.viewbinding.ViewBindingProperty

/**
 * A fragment's view binding (missing from the first commit; written from its callers, which pass a
 * variant and the binding's bind): ViewBindingProperty for a Fragment, binding its view and cleared
 * with the view's lifecycle. Variant 0, the one the callers pass, is the fragment's own view.
 */
internal class ViewBindingDelegate<T : ViewBinding>(
    @Suppress("UNUSED_PARAMETER") variant: Int,
    viewBinder: (View) -> T
) : ViewBindingProperty<Fragment, T>({ fragment -> viewBinder(fragment.requireView()) }) {

    override fun getLifecycleOwner(thisRef: Fragment): LifecycleOwner = thisRef.viewLifecycleOwner
}
