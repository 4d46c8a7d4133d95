/*
 * Thank-you survey screen: its layout is inflated and then bound, and the next button dismisses
 * it. It also acts as a ContentWallActionListener by passing each route request unchanged to its
 * own DeepLinkRouter.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentBottomsheetSubscriptionThankYouSurveyBinding
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.thankyou.SubscriptionThankYouSurveyViewModel

class SubscriptionThankYouSurveyFragment() : ContentWallActionListener, HiltComponentActivity() {

    private val viewModel by viewModels<SubscriptionThankYouSurveyViewModel>()
    private lateinit var binding: FragmentBottomsheetSubscriptionThankYouSurveyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_bottomsheet_subscription_thank_you_survey, container, false)
        .also {
            // Binding to the view that was just inflated means onCreateView returns that same
            // view, so the binding and the screen share one view tree.
            binding = FragmentBottomsheetSubscriptionThankYouSurveyBinding.bind(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.nextBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The router is made once with the instance, so every route call goes through the same router.
     */
    private val linkClickHandler = DeepLinkRouter()

    /**
     * All four arguments are passed on as given, including a null activity.
     */
    override fun route(activity: BaseNavigationActivity?, link: String,kycFinalUrl:String?,isRedirect:Boolean) {
        linkClickHandler.route(activity, link,kycFinalUrl,isRedirect)
    }
}
