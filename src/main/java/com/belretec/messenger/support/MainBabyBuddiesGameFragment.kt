/*
 * Shows one child fragment at a time in its container and a progress view while the view model
 * reports pending work. onCreateView inflates the layout and builds the binding by hand, throwing
 * if a required child is absent. onActivityCreated then loads the profile and observes three
 * LiveData sources; two of them swap the child through showTab. Tab values from the shared view
 * model pick the child, and every contentRepository change switches to the intro child.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.MainBabyBuddiesViewModel

class MainBabyBuddiesGameFragment: HiltFragmentBase9() {
    var binding: FragmentMainBabyBuddiesGameBinding? = null

    private val viewModel by viewModels<MainBabyBuddiesViewModel>()

    private val tabNone = -1
    private val tabFirst = 1
    private val tabSecond = 2

    /**
     * The value 0 gives the intro, 2 the result and -1 the profile info; any other value,
     * including 1, gives the game. replace removes whatever child was in the container.
     */
    private fun showTab(tab: Int) {
        var fragment: Fragment
        when(tab) {
            0 -> {
                fragment = BabyBuddiesIntroFragment()
            }
            tabSecond -> {
                fragment = BabyBuddiesResultFragment()
            }
            tabNone -> {
                fragment = NewProfileInfoFragment()
            }
            else -> {
                fragment = BabyBuddiesGameFragment()
            }
        }

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, fragment.tag)
        // The transaction is committed asynchronously, so the swap happens on a later main-thread
        // pass.
        transaction.commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadMyProfile()


        // The emitted value is ignored; any change resets the container to the intro child.
        viewModel.contentRepository.observe(viewLifecycleOwner) { tab ->
            showTab(0)
        }

        // binding is null-checked, so updates before the view exists do nothing.
        viewModel.pending.observe(viewLifecycleOwner) { show ->
            binding?.progress?.visibility = if (show) View.VISIBLE else View.GONE
        }

        sharedViewModel().currentTab.observe(viewLifecycleOwner) { tab ->
            showTab(tab)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_main_baby_buddies_game, container, false)
        // Binds the layout by hand; a missing child view is reported by its resource name.
        var id = R.id.container
        // The container is checked first, then progress; the id of the first missing view names it
        // in the exception.
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container) != null) {
            id = R.id.progress
            val progress = ViewBindings.findChildViewById<NorrifenProgress>(view, R.id.progress)
            if (progress != null) {
                val layout = view as RelativeLayout
                binding = FragmentMainBabyBuddiesGameBinding(layout, progress, 1)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
