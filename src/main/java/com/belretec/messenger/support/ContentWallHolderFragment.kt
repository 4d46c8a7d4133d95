/*
 * Hosts the content wall: the holder inflates a FrameLayout, adds one ContentWallFragment into it
 * as a child on the first view creation, and when the screen is closed scrolls that wall back to
 * the top.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.commit
import com.norrifen.app.android.lillydoonamesfinderapp.R

class ContentWallHolderFragment : BaseActionFragment() {
    lateinit var binding: HolderBinding

    /**
     * Set only in onViewCreated when a new wall is added; a holder restored with its wall already
     * present never assigns it.
     */
    lateinit var fragment: ContentWallFragment

    override fun onClose() {
        // Reads the child manager instead of the field, so a wall restored by the fragment manager
        // is also scrolled.
        val contentWallFragment = childFragmentManager.fragments.firstOrNull()
        if (contentWallFragment is ContentWallFragment) {
            contentWallFragment.scrollToTop()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_content_wall_holder, container, false)
            ?: throw NullPointerException("rootView")
        val layout = view as FrameLayout
        // The FrameLayout serves as both root and container, so the child wall is placed directly
        // in the holder's root view.
        binding = HolderBinding(layout, layout, 0)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored holder (a rotation) gets its wall back; a second one would cover it.
        if (childFragmentManager.findFragmentById(binding.container.id) != null) return
        fragment = ContentWallFragment()
        childFragmentManager.commit {
            add(binding.container.id, fragment, fragment.tag)
        }
    }
}
