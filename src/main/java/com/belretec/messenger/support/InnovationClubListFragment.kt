/*
 * Shows a screen with a list of three fixed innovation-club entries and a toolbar whose back
 * action navigates up or finishes the activity. The views are looked up and bound by hand in
 * onCreateView. onViewCreated uses that binding, so it relies on onCreateView having completed
 * first. Taps on list entries go to a click callback that is created with this fragment.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.InnovationClubListViewModel
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.InnovationClubOptionAdapter as MultiTypeAdapter
import com.belretec.messenger.support.InnovationClubSectionClickListener as ItemClickCallback

class InnovationClubListFragment : InjectedBaseFragment() {

    /**
     * Assigned only in onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInnovationClubListBinding
    val tracker = ContentWallTracker(2)
    private val viewModel by viewModels<InnovationClubListViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_innovation_club_list, container, false)
        // Holds the ID being checked, so the exception names the first missing view; for example,
        // if the list is found but the toolbar is not, it reports toolbar.
        var missingId = R.id.innovation_items_list
        val innovationItemsList = ViewBindings.findChildViewById(view, R.id.innovation_items_list) as RecyclerView?
        if (innovationItemsList != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as LilToolbar?
            if (toolbar != null) {
                // Assumes the layout root is a ConstraintLayout; any other root type throws
                // ClassCastException here.
                val root = view as ConstraintLayout
                binding = FragmentInnovationClubListBinding(root, innovationItemsList, toolbar, 11)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.rootView as ConstraintLayout).setOnClickListener {}
        (binding.toolbar as LilToolbar).setLeftClickListener { if (!findNavController().navigateUp()) requireActivity().finish() }

        // The callback receives this fragment, which lets item clicks act on it.
        val adapter = MultiTypeAdapter(ItemClickCallback(7, this))

        adapter.submitList(listOf(
            IdeasPage.IDEAS,
            FeedbackAction.ARTICLES,
            ErrorsDeepLinkType.ERRORS
        ))
        (binding.innovationItemsList as RecyclerView).adapter = adapter
        lifecycleScope.launch {
        }
    }
}
