/*
 * Shows a bottom-sheet NPS survey with five smiley images, titled and recorded according to the
 * RatingScreen passed in its arguments. onCreateView binds the views, stores the screen in the
 * view model's screenState, sets a per-screen shown flag and, except for PROFILE, the time of the
 * last survey. Each smiley click hands its slider value to the view model and dismisses the sheet,
 * and a SmileySelected event from the view model's eventsFlow dismisses it too. onDismiss then
 * branches on the view model's submitted flag: an unsubmitted sheet reports a dismissal, and a
 * submitted one may open the feedback screen for a low score.
 */
package com.belretec.messenger.support

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.npsemoji.NpsSurveyEmojiViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NpsSurveyFragment : BaseBottomSheetFragment() {

    /**
     * Scoped to this fragment, so screenState, scoreState and submitted live only as long as the
     * sheet, while feedbackViewModel below is scoped to the host activity and shared with its
     * other fragments.
     */
    private val npsViewModel: NpsSurveyEmojiViewModel by viewModels()

    private val feedbackViewModel: FeedbackViewModel by activityViewModels()

    lateinit var binding: AddEmojiBinding

    val listeners = ListenerList(2)

    fun sendDismissal() {
        // Launched in the activity's scope rather than the fragment's because onDismiss calls this
        // while the sheet is going away; with no attached activity the safe calls make it do
        // nothing.
        activity?.lifecycleScope?.launch {
            npsViewModel.submitNPSSurveySmileys(this@NpsSurveyFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_bottomsheet_subscription_smileys_survey, container, false)

        // Look up every required view; remember the first id that is missing
        var missingId = R.id.iv_handle
        // The run block returns null at the first lookup that fails, so the elvis below throws
        // with the id last written to missingId; if iv_neutral is absent, for example, missingId
        // has just been set to iv_neutral.
        binding = run bind@{
            // iv_handle is only checked for presence; no argument of the binding takes it.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_handle) == null) return@bind null
            missingId = R.id.iv_happy
            val ivHappy = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_happy) ?: return@bind null
            missingId = R.id.iv_hate
            val ivHate = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_hate) ?: return@bind null
            missingId = R.id.iv_love
            val ivLove = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_love) ?: return@bind null
            missingId = R.id.iv_neutral
            val ivNeutral = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_neutral) ?: return@bind null
            missingId = R.id.iv_unhappy
            val ivUnhappy = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_unhappy) ?: return@bind null
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: return@bind null
            // The inflated root must be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            AddEmojiBinding(view as ConstraintLayout, ivHappy, ivHate, ivLove, ivNeutral, ivUnhappy, tvTitle, 5)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        // A missing or non-RatingScreen argument yields null, which falls to the else branch and
        // keeps the layout's own title. Every branch records that its survey was shown.
        npsViewModel.screenState.value = (arguments?.getSerializable("RATING_SCREEN") as? RatingScreen).also {
            when (it) {
                RatingScreen.SUBSCRIPTION_DETAILS -> {
                    PreferenceStore.putPref(true, "IS_SUBSCRIPTION_NPS_SHOWN")
                    (binding.footerView as TextView).text = getString(R.string.norrifen_app_subscription_nps_title)
                }
                RatingScreen.CONTENT_WALL -> {
                    PreferenceStore.putPref(true, "IS_CONTENT_WALL_NPS_SHOWN")
                    (binding.footerView as TextView).text = getString(R.string.norrifen_app_cw_nps_survey_title)
                }
                RatingScreen.NAME_FINDER -> {
                    PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")
                    (binding.footerView as TextView).text = getString(R.string.norrifen_app_name_finder_nps_survey_title)
                }
                RatingScreen.BABY_BUDDIES -> {
                    PreferenceStore.putPref(true, "IS_BABY_BUDDIES_NPS_SHOWN")
                    (binding.footerView as TextView).text = getString(R.string.norrifen_app_bb_nps_survey_title)
                }
                RatingScreen.FRIEND_REFERRAL -> {
                    PreferenceStore.putPref(true, "IS_FRIEND_REFERRAL_NPS_SHOWN")
                    (binding.footerView as TextView).text = getString(R.string.norrifen_app_friend_referral_nps_title)
                }
                else -> {}
            }
        }

        // This reads the screen just stored, so a missing argument (null) still records the
        // timestamp; only PROFILE skips it, and since PROFILE also falls to the else branch above,
        // it sets no shown flag either.
        if (npsViewModel.screenState.value != RatingScreen.PROFILE) PreferenceStore.putPref(System.currentTimeMillis(), "LAST_NPS_SURVEY_SHOWN")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All five listeners share one shape: the when matches only the clicked view's own id, the
        // smiley's slider value goes to the view model in a coroutine on the fragment's scope, and
        // dismiss() is called right after without waiting for that coroutine.
        binding.headerView.setOnClickListener { viewId: View ->
            when (viewId.id) {
                binding.headerView.id -> {
                    lifecycleScope.launch {
                        npsViewModel.observeEventSuspend(NpsSurveyEmojiEvent.NpsSurveyPressedSmiley(NpsSurveySmileys.SPARKLINGHEART.sliderValue))
                    }
                    dismiss()
                }
            }
        }

        binding.imageView.setOnClickListener { viewId: View ->
            when (viewId.id) {
                binding.imageView.id -> {
                    lifecycleScope.launch {
                        npsViewModel.observeEventSuspend(NpsSurveyEmojiEvent.NpsSurveyPressedSmiley(NpsSurveySmileys.SMILING.sliderValue))
                    }
                    dismiss()
                }
            }
        }

        binding.bodyView.setOnClickListener { viewId: View ->
            when (viewId.id) {
                binding.bodyView.id -> {
                    lifecycleScope.launch {
                        npsViewModel.observeEventSuspend(NpsSurveyEmojiEvent.NpsSurveyPressedSmiley(NpsSurveySmileys.NEUTRAL.sliderValue))
                    }
                    dismiss()
                }
            }
        }

        binding.actionView.setOnClickListener { viewId: View ->
            when (viewId.id) {
                binding.actionView.id -> {
                    lifecycleScope.launch {
                        npsViewModel.observeEventSuspend(NpsSurveyEmojiEvent.NpsSurveyPressedSmiley(NpsSurveySmileys.SAD.sliderValue))
                    }
                    dismiss()
                }
            }
        }

        binding.secondaryView.setOnClickListener { viewId: View ->
            when (viewId.id) {
                binding.secondaryView.id -> {
                    lifecycleScope.launch {
                        npsViewModel.observeEventSuspend(NpsSurveyEmojiEvent.NpsSurveyPressedSmiley(NpsSurveySmileys.THUMPSDOWN.sliderValue))
                    }
                    dismiss()
                }
            }
        }

        // Collects only while the fragment is at least started; a SmileySelected event dismisses
        // the sheet, and the Error branch does nothing.
        lifecycleScope.launchWhenStarted {
            npsViewModel.eventsFlow.onEach {
                when (it) {
                    is NpsSurveyEmojiEvent.SmileySelected -> {
                        dismiss()
                    }
                    NpsSurveyEmojiEvent.Error -> {

                    }
                }
            }.launchIn(this)
        }

    }

    /**
     * NpsSelectionClickHandler's submit case (its sheet, ParentFragment, is out): a smiley under 7
     * opens the feedback text screen, which sends the score with the text (the profile's feedback to
     * user/feedback); a higher one was sent as it was pressed.
     */
    private fun showFeedbackForLowScore() {
        // Without a score there is nothing to follow up, so nothing opens.
        val score = npsViewModel.scoreState.value ?: return
        // With a score of 4 on CONTENT_WALL, the activity gets CONTENT_WALL, null and 4; a score
        // of 7 or more, or a host that is not a BaseNavigationActivity, opens nothing.
        if (score < 7) (activity as? BaseNavigationActivity)?.showNpsSurveyFeedback(npsViewModel.screenState.value, null, score)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // While submitted is false, sendDismissal reports the dismissal through the view model;
        // once it is true, the low-score follow-up runs instead, and super.onDismiss runs last in
        // both cases.
        if (!npsViewModel.submitted) sendDismissal()
        else showFeedbackForLowScore()
        super.onDismiss(dialog)
    }

}
