/*
 * Hosts a FeaturesFragment inside this fragment's own FrameLayout. onCreateView inflates the
 * holder layout and keeps it in binding, and onViewCreated then adds the child into
 * binding.container through the child fragment manager.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

class FeaturesHolderFragment: HiltFragment5() {
    lateinit var binding: HolderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_features_holder, container, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val layout = view as FrameLayout
        binding = HolderBinding(layout, layout, 1)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On a restore, the child fragment manager brings back the earlier child itself, so adding
        // it again would stack a second copy.
        if (savedInstanceState != null) return
        val frag = FeaturesFragment()
        val manager = childFragmentManager
        BindingFactory.beginTransaction(manager, manager).apply {
            doAddOp(binding.container.id, frag, frag.fragmentTag, 1)
            commitInternal(false)
        }
    }

}
