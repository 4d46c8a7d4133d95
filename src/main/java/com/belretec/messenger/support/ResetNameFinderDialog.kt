/*
 * Shows a confirmation dialog for resetting the name finder. onCreateView checks that the body,
 * both buttons, the progress view and the description text are present, then stores them in a
 * DialogBinding or throws an exception naming the first missing view. onViewCreated attaches a
 * ResetDialogClickListener to each button and drives the progress spinner from the view model's
 * loading state, so it needs onCreateView to have set binding first.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset.ResetNameFinderViewModel

class ResetNameFinderDialog : DialogFragment() {
    lateinit var binding: DialogBinding
    val viewModel: ResetNameFinderViewModel by viewModels()
    /**
     * Scoped to the host activity, so the same instance is shared with the other fragments of that
     * activity.
     */
    val sharedViewModel: ActivitySharedViewModel by activityViewModels()

    /** The graph's view models (ResetNameFinderViewModel), as its Hilt base HiltBaseDialogFragment takes them from the host activity. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fragment_reset_full_name_finder, container, false)
        // id holds the view currently being checked, so the exception below names the first
        // missing one.
        var id = R.id.body
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.body) != null) {
            id = R.id.btn_cancel
            val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_cancel)
            if (cancelButton != null) {
                id = R.id.btn_reset
                val resetButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_reset)
                if (resetButton != null) {
                    id = R.id.progress
                    val progress = ViewBindings.findChildViewById<NorrifenProgress>(view, R.id.progress)
                    if (progress != null) {
                        // The root is cast before the description check, so a root that is not a
                        // FrameLayout throws ClassCastException even when the description is
                        // missing.
                        val root = view as FrameLayout
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_description) != null) {
                            binding = DialogBinding(root, cancelButton, resetButton, progress, root)
                            return root
                        }
                        // Unlike the other lookups, the description id is recorded only after its
                        // check fails, and the message still names it.
                        id = R.id.tv_description
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sets click listener variants 0 and 1 on the two buttons, then ties the spinner to the
     * loading state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.footerView as Button).setOnClickListener(ResetDialogClickListener(this, 0))
        (binding.containerView as Button).setOnClickListener(ResetDialogClickListener(this, 1))
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed; the
        // content of each emitted state is passed to setSpinning.
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.progress.setSpinning(it.peekContent()) }
    }
}
