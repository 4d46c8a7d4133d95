/*
 * Hosts a MainSettingsFragment inside this fragment's FrameLayout. onCreateView inflates the
 * holder layout into binding, and onViewCreated adds the child into binding.container with the
 * child fragment manager.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

class ProfileHolderFragment : InjectedBaseFragment() {
    lateinit var binding: HolderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_holder, container, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val layout = view as FrameLayout
        binding = HolderBinding(layout, layout, 2)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val frag = MainSettingsFragment()
        val manager = childFragmentManager
        // The class's simple name is the tag for both the lookup and the add, so a child already
        // present, as after a restore, is not added twice.
        if (manager.findFragmentByTag(frag.javaClass.simpleName) == null) {
            manager.beginTransaction().apply {
                add(binding.container.id, frag, frag.javaClass.simpleName)
                commit()
            }
        }
    }
}
