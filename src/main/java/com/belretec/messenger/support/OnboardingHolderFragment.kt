/*
 * Fragment that inflates the content-wall onboarding holder layout, builds its binding by hand and
 * seeds the activity-scoped CwOnboardingViewModel from its arguments. onCreateView must run before
 * onViewCreated, because it assigns binding and applies any teaser answer to the view model.
 * onViewCreated then installs two click handlers, starts collecting onboarding steps on the view's
 * lifecycle scope and observes the view model's events.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel
import kotlinx.coroutines.launch
import com.belretec.messenger.support.OnboardingHolderClickListener as OnboardingClickListener
import com.belretec.messenger.support.OnboardingProgressObserver as ObserverWrapper
import com.belretec.messenger.support.PregnancyStatus as PregnancyAnswer

class OnboardingHolderFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, just before it returns; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var binding: MultiLayoutBinding2
    /**
     * The view model is shared with the activity, so answers written here are seen by the other
     * fragments of that activity.
     */
    val viewModel: CwOnboardingViewModel by activityViewModels()
    val tracker = ContentWallTracker(2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cw_onboarding_holder, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.container_cw_onboarding
        val containerLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container_cw_onboarding)
        if (containerLayout != null) {
            // Each lookup first records its id in missingId, so a failed find reports exactly that
            // view; for example, if iv_close is absent, the exception names iv_close.
            missingId = R.id.iv_close
            val closeView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
            if (closeView != null) {
                missingId = R.id.progress
                val progress = ViewBindings.findChildViewById<NorrifenProgress>(view, R.id.progress)
                if (progress != null) {
                    missingId = R.id.tv_skip
                    val skipView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_skip)
                    if (skipView != null) {
                        binding =
                            MultiLayoutBinding2(
                                view as ConstraintLayout,
                                containerLayout,
                                closeView,
                                progress,
                                skipView
                            )
                        // A missing or unrecognised identifier leaves the view model untouched.
                        when (arguments?.getString("identifier")) {
                            "kids-teaser" ->
                                if (arguments?.getBoolean("is_yes") != true) {
                                    viewModel.childCountOption = OnboardingOption.NO
                                    viewModel.setChildCount(OnboardingOption.NO)
                                }

                            "pregnancy-teaser" -> {
                                // A missing is_yes counts as NO.
                                val responsePregnancyValue =
                                    if (arguments?.getBoolean("is_yes") == true) {
                                        PregnancyAnswer.YES
                                    } else {
                                        PregnancyAnswer.NO
                                    }
                                // The partner and own pregnancy status always receive the same
                                // answer.
                                viewModel.partnerPregnancyStatus = responsePregnancyValue
                                viewModel.pregnancyStatus = responsePregnancyValue
                            }
                        }
                        return binding.root as ConstraintLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the four required child views is missing from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.card as ImageView).setOnClickListener(OnboardingClickListener(this, 0))
        (binding.expandButton as TextView).setOnClickListener(OnboardingClickListener(this, 1))
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed
        // rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch { collectOnboardingSteps() }
        // The observer is tied to the view's lifecycle owner, so events stop reaching it once the
        // view is destroyed.
        viewModel.events.observe(
            viewLifecycleOwner,
            ObserverWrapper(9, this)
        )
    }
}
