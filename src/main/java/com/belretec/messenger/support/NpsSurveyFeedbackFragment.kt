/*
 * Bottom-sheet fragment for a feedback step with a text input and back and next buttons.
 * onCreateView inflates the layout, checks that every required child exists, wraps the children it
 * uses in a binding and seeds the feedback view model with the screen and score taken from the
 * arguments. onViewCreated then changes the title for one screen and wires both buttons, relying
 * on the binding that onCreateView set.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.text.NpsSurveyFeedbackViewModel
import com.belretec.messenger.support.ContentWallTracker as AnalyticsTracker

class NpsSurveyFeedbackFragment : BaseBottomSheetFragment() {
    /**
     * Reading this before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedbackButtonsBinding
    val analytics: AnalyticsTracker = AnalyticsTracker(2)
    /**
     * Scoped to this fragment, while sharedViewModel is shared with the hosting activity.
     */
    val feedbackViewModel: NpsSurveyFeedbackViewModel by viewModels()
    val sharedViewModel: FeedbackViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_bottomsheet_subscription_nps_feedback, container, false)
        // missingId is set before each check, so the error below names the first required view
        // that was not found.
        var missingId = R.id.backBtn
        val backButton = ViewBindings.findChildViewById<Button>(view, R.id.backBtn)
        if (backButton != null) {
            missingId = R.id.et_feedback
            val feedbackInput = ViewBindings.findChildViewById<EditText>(view, R.id.et_feedback)
            if (feedbackInput != null) {
                missingId = R.id.guide_vertical
                // The guideline and handle are only checked for presence and are not kept.
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guide_vertical) != null) {
                    missingId = R.id.iv_handle
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_handle) != null) {
                        missingId = R.id.nextBtn
                        val nextButton = ViewBindings.findChildViewById<Button>(view, R.id.nextBtn)
                        if (nextButton != null) {
                            missingId = R.id.tv_title
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                            if (title != null) {
                                // Variant 9 keeps the root in finalImage, the back button in container, the
                                // input in card, the next button in expandButton and the title in superLikedIcon.
                                binding = FeedbackButtonsBinding(
                                    view as ConstraintLayout, backButton, feedbackInput, nextButton, title, 9
                                )
                                // A missing argument, or one that is not a RatingScreen, gives
                                // null.
                                feedbackViewModel.screenState.value = arguments?.getSerializable("RATING_SCREEN") as? RatingScreen
                                // Without an arguments bundle this is null; with a bundle that
                                // lacks the key, getInt gives 0.
                                feedbackViewModel.scoreState.value = arguments?.getInt("RATING_TYPE")
                                return binding.view as ConstraintLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing, and the message carries that view's
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the friend-referral screen gets the alternative title; the listeners receive this
        // fragment plus 0 for the back button and 1 for next.
        if (feedbackViewModel.screenState.value == RatingScreen.FRIEND_REFERRAL) {
            (binding.superLikedIcon as TextView).text = getString(R.string.norrifen_app_nps_feedback_title_alternative)
        }

        (binding.container as Button).setOnClickListener(FeedbackClickListener(this, 0))

        (binding.expandButton as Button).setOnClickListener(FeedbackClickListener(this, 1))
    }
}
