package com.belretec.messenger.support

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import kotlinx.coroutines.launch
import java.util.Locale

// Written for the subscription details' cancel (FragmentClickListener2 cases 12 and 8,
// CancelSubscriptionCoroutine, SubscriptionDetailsLambda's last case) and the cancel survey's button
// (DispatchClickListener case 19), whose classes can't compile yet.

/**
 * CancelSubscriptionCoroutine: the shop cancels subscription [subId]; a refusal is shown in
 * `errors`. Answers whether it was cancelled.
 */
suspend fun ShopifySubDetailsViewModel.cancelSubscription(subId: String): Boolean {
    try {
        val response = shopifyConfiguratorRepository.api.cancelSubscription(subId)
        if (response.isSuccessful) return true
        errors.postValue(ErrorMapper.getErrorMessage(response).message)
    } catch (error: Throwable) {
        errors.postValue(ErrorMapper.fromThrowable(error).message)
    }
    return false
}

/**
 * FragmentClickListener2 case 8, the cancel dialog's confirm: the subscription is cancelled, then
 * (SubscriptionDetailsLambda's last case) the cancellation is published (the list drops the details
 * and loads again), tracked, the details close, and the cancel survey shows with the subscription's id.
 */
fun SubscriptionDetailsFragment.confirmCancel() {
    val subId = getViewModel().selectedId
    val activity = requireActivity() as BaseNavigationActivity
    lifecycleScope.launch {
        if (!getViewModel().cancelSubscription(subId)) return@launch
        getSharedViewModel().promotionClicked.value = Event(subId)
        val params = EventTracker.getUserParams()
        params["subscription_id"] = subId
        EventTracker.trackEvent("config_did_cancel_sub", null, params)
        // closeDetails: the details leave as going back takes them (the list added them to its back stack).
        parentFragmentManager.popBackStack()
        val dialog = SubscriptionCancelSurveyFragment()
        dialog.arguments = Bundle().apply { putString("subscriptionId", subId) }
        dialog.show(activity.supportFragmentManager, "subscriptionSurveyFragment")
    }
}

/** DispatchClickListener case 19: the sheet closes and the survey for this subscription opens. */
class CancelSurveyClick(val target: SubscriptionCancelSurveyFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        target.apply {
            dismiss()
            val activity = requireActivity() as BaseNavigationActivity
            viewModel.value
            // Missing values fall back to "-1", 0 and "0", so the path always has every segment.
            val subscriptionId = arguments?.getString("subscriptionId") ?: "-1"
            val currentUser = getUserProfile()
            val customerId = currentUser?.id ?: 0
            val customerIdString = currentUser?.customer_id ?: "0"
            val language = LanguageUtils.getDefaultLanguage().uppercase(Locale.ROOT)
            ContentActionEvents.sendEvent(
                this, activity,
                String.format(
                    "https://surveys.example/web/api/survey/cancellation/%d/%s/%s/%s",
                    customerId, subscriptionId, customerIdString, language
                ),
                null, 2
            )
        }
    }
}
