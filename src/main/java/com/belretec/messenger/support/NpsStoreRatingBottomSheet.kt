/*
 * Builds a screen from the NPS store rating layout by hand. onCreateView inflates the layout,
 * checks that five child views exist and have the expected types, and stores the root and the two
 * buttons in binding. onViewCreated then attaches click listeners to views held by binding, so it
 * relies on onCreateView having assigned binding first.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R

class NpsStoreRatingBottomSheet : ActivityBase() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedbackCommentBinding
    val stateHolder: ListenerList = ListenerList(2)

    /**
     * Inflates the layout, binds its views and returns the root view.
     * @return The root [View] for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses a new inflater from the fragment's context instead of the supplied inflater;
        // requireContext throws if the fragment is not attached.
        val layoutInflater = LayoutInflater.from(requireContext())
        // attachToRoot is false, so container only supplies layout params, and the returned view
        // is added by the fragment framework.
        val view = layoutInflater.inflate(R.layout.fragment_bottomsheet_nps_store_rating, container, false)

        val backBtnId = R.id.backBtn
        // A missing view throws NullPointerException naming the resource, while a view of another
        // type makes the cast throw ClassCastException.
        val backBtn = ViewBindings.findChildViewById<View>(view, backBtnId) as Button?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(backBtnId)}")

        val guideVertId = R.id.guide_vertical
        // The guideline, handle image and title are only checked for presence, and their
        // references are not kept.
        ViewBindings.findChildViewById<View>(view, guideVertId) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(guideVertId)}")

        val ivHandleId = R.id.iv_handle
        ViewBindings.findChildViewById<View>(view, ivHandleId) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivHandleId)}")

        val nextBtnId = R.id.nextBtn
        val nextBtn = ViewBindings.findChildViewById<View>(view, nextBtnId) as Button?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(nextBtnId)}")

        val tvTitleId = R.id.tv_title
        ViewBindings.findChildViewById<View>(view, tvTitleId) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

        // This cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        val rootLayout = view as ConstraintLayout
        binding = FeedbackCommentBinding(rootLayout, backBtn, nextBtn, 5)

        return rootLayout
    }

    /**
     * Sets up listeners and click handling after the view is fully created.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState Saved state bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both listeners receive this fragment and differ only in their second argument, 0 or 1.
        binding.closeButton.setOnClickListener(RateUsClickListener(this, 0))
        binding.scrollView.setOnClickListener(RateUsClickListener(this, 1))
    }
}
