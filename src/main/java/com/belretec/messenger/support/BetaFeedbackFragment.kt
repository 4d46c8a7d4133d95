/*
 * Hosts a feedback screen: onCreateView inflates the layout and builds the binding by hand, and
 * onActivityCreated wires the toolbar buttons and view model observers to that binding.
 * onCreateView must succeed first, since onActivityCreated reads the lateinit binding, which is
 * only assigned once both views are found. All three view model streams are handled by
 * FeedbackObserver, told apart by the integer passed with the fragment.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BetaFeedbackViewModel
import com.belretec.messenger.support.BaseFragment as BaseContentFragment
import com.belretec.messenger.support.BetaFeedbackBinding as BindingHolder
import com.belretec.messenger.support.BetaFeedbackSendListener as BindingClickListener
import com.belretec.messenger.support.BetaFeedbackCloseListener as FragmentClickListener

class BetaFeedbackFragment : BaseContentFragment() {

    lateinit var binding: BindingHolder

    val viewModel: BetaFeedbackViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = this.binding
        // The send listener receives the binding as well as the fragment, while the close listener
        // receives only the fragment.
        val rightClickListener = BindingClickListener(binding, 8, this)
        val toolbar = binding.toolbar as LilToolbar
        toolbar.setRightClickListener(rightClickListener)
        toolbar.setLeftClickListener(FragmentClickListener(7, this))
        // Observers are tied to viewLifecycleOwner, so they stop with the view rather than with
        // the fragment.
        viewModel.isLoading.observe(viewLifecycleOwner, FeedbackObserver(this, 0))
        viewModel.feedbackSent.observe(viewLifecycleOwner, FeedbackObserver(this, 1))
        viewModel.feedbackError.observe(viewLifecycleOwner, FeedbackObserver(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_family_filter, container, false)
        // missingId records which lookup failed so the exception can name it; it starts at
        // feedbackText and moves to toolbar only after feedbackText was found.
        var missingId = R.id.feedbackText
        val feedbackText = ViewBindings.findChildViewById<EditText>(view, R.id.feedbackText)
        if (feedbackText != null) {
            val relativeLayout = view as RelativeLayout
            val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                // The root RelativeLayout is passed twice, once as the binding root and once as a
                // container view.
                binding = BindingHolder(relativeLayout, feedbackText, relativeLayout, toolbar, 13)
                return relativeLayout
            }
            missingId = R.id.toolbar
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
