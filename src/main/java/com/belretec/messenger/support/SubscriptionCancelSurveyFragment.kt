package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.cancel.SubscriptionCancelSurveyViewModel

// Written: the cancel survey's sheet, in no file. Hilt_SubscriptionCancelSurveyFragment is its generated base;
// the subscription details show it once a subscription is cancelled (SubscriptionDetailsLambda's
// last case: the id under "subscriptionId"); its button is DispatchClickListener's case 19.
class SubscriptionCancelSurveyFragment : Hilt_SubscriptionCancelSurveyFragment(), ContentWallActionListener {

    val viewModel = viewModels<SubscriptionCancelSurveyViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bottomsheet_subscription_cancel_survey, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.nextBtn).setOnClickListener(CancelSurveyClick(this))
    }

    private val linkClickHandler = DeepLinkRouter()

    /** The survey's address goes to the DeepLinkRouter: an outside link opens the web screen. */
    override fun route(activity: BaseNavigationActivity?, link: String, kycFinalUrl: String?, isRedirect: Boolean) {
        linkClickHandler.route(activity, link, kycFinalUrl, isRedirect)
    }
}
