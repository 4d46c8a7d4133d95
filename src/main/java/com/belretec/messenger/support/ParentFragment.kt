/*
 * Shows the NPS rating sheet. onCreateView inflates and binds the layout, records the survey
 * screen from the RATING_SCREEN argument, sets the matching shown flags in preferences, builds the
 * rating labels and logs that the tool was shown. onViewCreated then wires the spinner, back and
 * next views to NpsSelectionClickHandler with indices 0, 1 and 2. onDismiss sends a score of "0"
 * when the survey was left unsubmitted. binding is lateinit, so onCreateView must finish before
 * onViewCreated reads it.
 */
package com.belretec.messenger.support

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.nps.NpsSurveyViewModel
import kotlinx.coroutines.launch

class ParentFragment : BaseHiltFragment() {
    lateinit var binding: FeedbackButtonsBinding
    var ratingLabels: ArrayList<String>? = null
    var selectedPosition = 0
    val analytics = ContentWallTracker(2)
    /**
     * Owned by the host activity, so the survey state outlives this fragment and onDismiss can
     * still use it.
     */
    val npsViewModel by viewModels<NpsSurveyViewModel>({ requireActivity() })
    val feedbackViewModel: FeedbackViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = LayoutInflater.from(requireContext())
        val view =
            layoutInflater.inflate(R.layout.fragment_bottomsheet_subscription_nps_survey, container, false)
        // Look up the required child views; the first missing one is reported below
        var missingId = R.id.backBtn
        val backButton = ViewBindingUtils.findChildViewById<Button>(view, R.id.backBtn)
        if (backButton != null) {
            missingId = R.id.guide_vertical
            if (ViewBindingUtils.findChildViewById<Guideline>(view, R.id.guide_vertical) != null) {
                missingId = R.id.iv_handle
                if (ViewBindingUtils.findChildViewById<ImageView>(view, R.id.iv_handle) != null) {
                    missingId = R.id.iv_nps_emoji
                    if (ViewBindingUtils.findChildViewById<ImageView>(view, R.id.iv_nps_emoji) != null) {
                        missingId = R.id.nextBtn
                        val nextButton = ViewBindingUtils.findChildViewById<Button>(view, R.id.nextBtn)
                        if (nextButton != null) {
                            missingId = R.id.spinner_ratings
                            val ratingSpinner = ViewBindingUtils.findChildViewById<TextView>(view, R.id.spinner_ratings)
                            if (ratingSpinner != null) {
                                missingId = R.id.tv_title
                                val titleText = ViewBindingUtils.findChildViewById<TextView>(view, R.id.tv_title)
                                if (titleText != null) {
                                    binding = FeedbackButtonsBinding(
                                        view as ConstraintLayout,
                                        backButton,
                                        nextButton,
                                        ratingSpinner,
                                        titleText,
                                        10
                                    )
                                    val model = npsViewModel

                                    // A missing or non-RatingScreen argument gives -1, which
                                    // matches no case below, so no flag is set and the title keeps
                                    // its layout text.
                                    val screen = (arguments?.getSerializable("RATING_SCREEN")) as? RatingScreen
                                    val ratingIndex =
                                        if (screen == null) -1 else RatingScreenSwitchMap2.ratingIndex[screen.ordinal]
                                    // Index 1 marks the subscription survey as shown, index 7
                                    // marks the friend-referral survey and swaps the title, and
                                    // other indices set no flag.
                                    when (ratingIndex) {
                                        1 -> {
                                            PreferenceStore.putPref(true, "IS_SUBSCRIPTION_NPS_SHOWN")
                                        }

                                        7 -> {
                                            PreferenceStore.putPref(true, "IS_FRIEND_REFERRAL_NPS_SHOWN")
                                            (binding.titleText as TextView).text =
                                                getString(R.string.norrifen_app_friend_referral_nps_title)
                                        }
                                    }
                                    model.screenState.value = screen
                                    // Stores the time the survey was shown, in epoch milliseconds.
                                    PreferenceStore.putPref(System.currentTimeMillis(), "LAST_NPS_SURVEY_SHOWN")

                                    // Eleven labels ordered from high to low: position i stands
                                    // for rating 10 - i, so position 0 is the rating_10 string,
                                    // position 3 is "7" and position 10 is the rating_0 string.
                                    ratingLabels = arrayListOf(
                                        getString(R.string.norrifen_app_subscription_nps_survey_rating_10),
                                        "9",
                                        "8",
                                        "7",
                                        "6",
                                        "5",
                                        "4",
                                        "3",
                                        "2",
                                        "1",
                                        getString(R.string.norrifen_app_subscription_nps_survey_rating_0)
                                    )
                                    EventTracker.trackEvent(
                                        "rating_tool_shown",
                                        null,
                                        EventTracker.getUserParams()
                                    )
                                    return binding.root as ConstraintLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the resource name of that missing
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.ratingSpinner as TextView).setOnClickListener(NpsSelectionClickHandler(this, 0))
        (binding.backButton as Button).setOnClickListener(NpsSelectionClickHandler(this, 1))
        (binding.nextButton as Button).setOnClickListener(NpsSelectionClickHandler(this, 2))

        // Collects the view model's event flow with an empty body, so emitted events are consumed
        // with no reaction here.
        lifecycleScope.a {
            npsViewModel.event.collect { }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With no submitted answer, a score of "0" is sent for the current screen. The coroutine
        // runs in the activity's lifecycleScope so that it is not cancelled along with this
        // dismissed fragment, and nothing is sent when no activity is attached.
        if (!npsViewModel.submitted) {
            val host = activity
            host?.lifecycleScope?.launch {
                npsViewModel.createSurvey("0", npsViewModel.screenState.value)
            }
        }
        super.onDismiss(dialog)
    }

}
