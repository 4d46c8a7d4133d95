package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

class SubListHolderFragment : BaseFragment() {
    lateinit var binding: HolderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated unattached; its root must be a FrameLayout or the cast below
        // throws.
        val view = inflater.inflate(R.layout.fragment_sub_list_holder, container, false)
            ?: throw NullPointerException("rootView")
        val layout = view as FrameLayout
        binding = HolderBinding(layout, layout, 3)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored holder (a rotation) gets its SubListFragment back, so one is added only when
        // the container has none; its tag is still null here, so none is set.
        if (childFragmentManager.findFragmentById(binding.container.id) != null) return
        val fragment = SubListFragment()
        childFragmentManager.beginTransaction().run {
            add(binding.container.id, fragment, fragment.tag)
            commit()
        }
    }
}
