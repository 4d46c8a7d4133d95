/*
 * Routes one click handler to many screen actions, picking the branch by the integer id fixed at
 * construction. The target is cast to the type that the id's branch expects, so a wrong id and
 * target pairing fails at the cast. Most branches dismiss a dialog, forward a back press to the
 * host activity, or toggle an expandable view. A few do more: they validate a name field, reset a
 * picker, or build and send a survey address. A plain lambda goes under id 15, and any id outside
 * 0 to 23 sends null on the chat events channel.
 */
package com.belretec.messenger.support

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.PickNameActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment

import java.util.Locale

/**
 * Both id and target are fixed for the listener's life, and target must be an instance of the type
 * that id's branch casts to.
 */
class DispatchClickListener(val id: Int, val target: Any) : View.OnClickListener {

    /**
     * Binds the lambda to id 15, whose branch casts target back to a function and invokes it.
     */
    constructor(action: () -> Unit) : this(15, action)

    override fun onClick(view: View) {
        when (id) {
            0 -> (target as NameOnboardingFragment).apply {
                // The keyboard is hidden before validation, so it closes whether or not the name
                // is accepted; a null context or service skips this.
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
                // An empty name shows the error and stays on this step; otherwise name is stored
                // before nextStep runs.
                if ((binding.nameInput as LilEditText).getText().isEmpty()) {
                    (binding.nameInput as LilEditText).showError(getString(R.string.no_name_available))
                } else {
                    viewModel.value.name = (binding.nameInput as LilEditText).getText()
                    viewModel.value.nextStep()
                }
            }
            1 -> (target as NameSignUserActivationFragment).dismissInternal(false, false)
            // Ids 2, 4, 5, 13 and 17 need the fragment's host to be a BaseNavigationActivity.
            2 -> ((target as NotificationsFragment).requireActivity() as BaseNavigationActivity).onBackPressed()
            3 -> (target as NpsReferralBottomSheet).dismiss()
            4 -> ((target as PartnerDealDetailsFragment).requireActivity() as BaseNavigationActivity).onBackPressed()
            5 -> ((target as PartnerDealsFragment).requireActivity() as BaseNavigationActivity).onBackPressed()
            6 -> (target as PickNameActivity).onBackPressed()
            7 -> (target as PostponeSubscriptionDialogFragment).dismissInternal(false, false)
            8 -> (target as ProductInfoWebFragment).dismiss()
            9 -> (target as RadioPickerDialogFragment).dismissInternal(false, false)
            // Ids 10 and 11 map only VISIBLE to GONE, so an INVISIBLE view also becomes VISIBLE.
            10 -> (target as ToggleFragment).expandableView.apply {
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            11 -> (target as CollapsibleFragment).expandableView.apply {
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            12 -> (target as ShipNowDialogFragment).dismissInternal(false, false)
            13 -> ((target as ShopifyOrderHistoryFragment).requireActivity() as BaseNavigationActivity).onBackPressed()
            // Selection is reset and applied before dismiss, using the fragment's current
            // rangeStart and rangeEnd.
            14 -> (target as ProductQuantityPickerFragment).apply {
                selectedIndex = 0
                applySelection(rangeStart, rangeEnd, 0)
                dismiss()
            }
            15 -> (target as (() -> Unit)).invoke()
            16 -> (target as SplashActivity).apply {
                // Hides the error screen before calling reload, giving the splash a retry path.
                errorScreen.visibility = View.GONE
                reload()
            }
            17 -> ((target as StoreFinderFragment).requireActivity() as BaseNavigationActivity).onBackPressed()
            18 -> (target as SubscriptionDetailsDialog).dismissInternal(false, false)
            19 -> (target as SubscriptionCancelSurveyFragment).apply {
                dismiss()
                val activity = requireActivity() as BaseNavigationActivity
                // initializes the lazily created view model
                viewModel.value
                // Missing values fall back to defaults: with no arguments and no user, the slots
                // get 0, "-1", "0" and the language.
                val subscriptionId = arguments?.getString("subscriptionId") ?: "-1"
                val currentUser = SessionManager.getCurrentUser()
                val customerId = currentUser?.id ?: 0
                val customerIdString = currentUser?.customer_id ?: "0"
                // Locale.ROOT keeps the upper-casing independent of the device locale, such as the
                // Turkish dotted i.
                val language = ViewUtils.getDefaultLanguage().uppercase(Locale.ROOT)
                // Values fill the %d and three %s slots in order: numeric id, subscription id,
                // customer_id string, language.
                AnalyticsTracker.sendEvent(
                    this,
                    activity,
                    String.format(
                        "https://surveys.example/web/api/survey/cancellation/%d/%s/%s/%s",
                        customerId,
                        subscriptionId,
                        customerIdString,
                        language
                    )
                )
            }
            20 -> (target as SubscriptionThankYouSurveyFragment).apply {
                dismiss()
                val activity = requireActivity() as BaseNavigationActivity
                // initializes the lazily created view model
                viewModel.value
                val currentUser = SessionManager.getCurrentUser()
                val customerId = currentUser?.id ?: 0
                val customerIdString = currentUser?.customer_id ?: "0"
                val language = ViewUtils.getDefaultLanguage().uppercase(Locale.ROOT)
                // Same as the cancellation survey but without a subscription id, so the format
                // takes three values.
                AnalyticsTracker.sendEvent(
                    this,
                    activity,
                    String.format(
                        "https://surveys.example/web/api/survey/thank-you/%d/%s/%s",
                        customerId,
                        customerIdString,
                        language
                    )
                )
            }
            // The activity must be non-null and a NamesfinderBaseActivity for the cast to succeed.
            21 -> ((target as TopNamesFragment).activity as NamesfinderBaseActivity).reload()
            // The safe call means a detached fragment does nothing here, unlike the
            // requireActivity branches.
            22 -> (target as TrackingFragment).activity?.onBackPressed()
            23 -> (target as TrackingLoggerFragment).handleClick()
            else -> (target as ChatFragment).chatViewModel.events.send(null)
        }
    }
}
