/*
 * Handles every callback for SubscriptionDetailsFragment in one class. The kind chosen at
 * construction picks the branch that invoke runs, and p1 is cast to the type that branch expects,
 * so a wrong type throws ClassCastException. The branches validate a picked delivery date, handle
 * update, load and cancellation results, open a URL, reload the details or flag a refresh, and set
 * the primary button. invoke always returns Unit.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.WebActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Lambda

/**
 * Kinds 0 to 6 select their own branch; any other kind runs the cancellation branch.
 */
class SubscriptionDetailsLambda(private val detailsStatus: SubscriptionDetailsFragment, private val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val selectedCal = p1 as Calendar
                val fragment = this.detailsStatus
                val tomorrow = Calendar.getInstance()
                // The lower bound is minEditableDeliveryDate in seconds, so 1_700_000_000 becomes
                // 1_700_000_000_000 ms. With no details it falls back to 0, the epoch, and then
                // LESS_THAN_6_DAYS can never match. A details value of another subtype fails the
                // cast.
                val minDateMillis = (fragment.viewModel.subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?)?.minEditableDeliveryDate ?: 0L
                tomorrow.setTime(Date(minDateMillis * 1000))
                val weekFromToday = Calendar.getInstance()
                val todayCal = Calendar.getInstance()
                // This is the upper bound: the current time advanced by 180 in Calendar field 6. A
                // pick after it is rejected as too far ahead.
                todayCal.add(6, 180)
                // The checks run in order. A date before now is IN_PAST even though it is also
                // before the lower bound, and only a date between now and the lower bound is
                // LESS_THAN_6_DAYS.
                when {
                    selectedCal.before(weekFromToday) -> CertificateValidity.IN_PAST
                    selectedCal.after(weekFromToday) && selectedCal.before(tomorrow) -> CertificateValidity.LESS_THAN_6_DAYS
                    selectedCal.after(todayCal) -> CertificateValidity.OVER_6_MONTH_IN_FUTURE
                    else -> CertificateValidity.VALID
                }.let { validity ->
                    when (validity) {
                        CertificateValidity.VALID -> {
                            // The date is stored on the view model before the update is launched.
                            // updateDeliveryDate receives epoch seconds, so 1_700_000_000_000 ms
                            // is passed as 1_700_000_000.
                            fragment.viewModel.selectedDeliveryDate = selectedCal
                            val vm = fragment.viewModel
                            val epochSeconds = selectedCal.timeInMillis / 1000
                            vm.viewModelScope.launch { updateDeliveryDate(vm, epochSeconds) }
                        }
                        // The three rejection cases differ only in their message. Each shows an
                        // error snackbar anchored on the binding root and leaves the stored date
                        // unchanged.
                        CertificateValidity.OVER_6_MONTH_IN_FUTURE -> {
                            val host = fragment.requireActivity()
                            val anchorView = fragment.binding.root
                            SnackbarHelper.show(
                                host,
                                anchorView,
                                "",
                                fragment.requireContext().resources.getString(R.string.norrifen_app_configurator_delivery_date_6_months_future_error),
                                MessageType.ERROR,
                                null,
                                64
                            )
                        }
                        CertificateValidity.LESS_THAN_6_DAYS -> {
                            val host2 = fragment.requireActivity()
                            val anchorView2 = fragment.binding.root
                            SnackbarHelper.show(
                                host2,
                                anchorView2,
                                "",
                                fragment.requireContext().resources.getString(R.string.delivery_date_must_be_at_least_6_days_in_future),
                                MessageType.ERROR,
                                null,
                                64
                            )
                        }
                        CertificateValidity.IN_PAST -> {
                            val host3 = fragment.requireActivity()
                            val anchorView3 = fragment.binding.root
                            SnackbarHelper.show(
                                host3,
                                anchorView3,
                                "",
                                fragment.requireContext().resources.getString(R.string.norrifen_app_configurator_delivery_date_in_past),
                                MessageType.ERROR,
                                null,
                                64
                            )
                        }
                    }
                }
            }
            1 -> {
                // This update-result branch reloads the details and increments
                // SUBSCRIPTION_EDIT_COUNT, which defaults to 0, so the first edit stores 1. It
                // then notifies the activity view model and calls onSubscriptionEdited.
                if ((p1 as OneShot<*>).take() != null) {
                    val fragment = this.detailsStatus
                    fragment.viewModel.reloadDetails()
                    fragment.viewModel.reloadDetails()
                    val rawCount = PreferenceStore.getPref(0, "SUBSCRIPTION_EDIT_COUNT")
                    PreferenceStore.putPref((rawCount as Int) + 1, "SUBSCRIPTION_EDIT_COUNT")
                    // If showing the snackbar fails, for example because requireActivity throws on
                    // a detached fragment, the error is only printed. The activity notification
                    // and onSubscriptionEdited still run.
                    try {
                        val host = fragment.requireActivity()
                        val anchorView = fragment.binding.root
                        SnackbarHelper.show(host, anchorView, "", fragment.resources.getString(R.string.subscription_has_been_updated_successfully), MessageType.SUCCESS, null, 64)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.activityViewModel.subscriptionUpdated.c(OneShot(true))
                    val editCount = PreferenceStore.getPref(0, "SUBSCRIPTION_EDIT_COUNT") as Int
                    fragment.onSubscriptionEdited()
                }
            }
            2 -> {
                if ((p1 as OneShot<*>).take() != null) {
                    val fragment = this.detailsStatus
                    val vm = fragment.viewModel
                    val subscriptionId = fragment.viewModel.subscriptionId
                    // This load-result branch reloads the current subscriptionId in
                    // viewModelScope, so the work is cancelled together with the view model.
                    vm.viewModelScope.launch { loadSubscriptionDetails(vm, subscriptionId) }
                }
            }
            3 -> {
                val url = p1 as String?
                if (url != null) {
                    val fragment = this.detailsStatus
                    // A null URL skips this branch. Otherwise the host must be a
                    // BaseNavigationActivity or the cast throws. Request code 99 identifies the
                    // result in onActivityResult.
                    val safeCtx = (fragment.requireActivity() as BaseNavigationActivity).applicationContext
                    val intent = Intent(safeCtx, WebActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("title", "")
                    fragment.startActivityForResult(intent, 99)
                }
            }
            4 -> {
                // Kind 4 reloads at once, while kind 5 only sets needsRefresh.
                this.detailsStatus.viewModel.reloadDetails()
            }
            5 -> {
                this.detailsStatus.viewModel.needsRefresh = true
            }
            6 -> {
                val binding = this.detailsStatus.binding
                // This branch reads value directly instead of take(), and the payload must be a
                // Boolean.
                binding.primaryButton.setActive((p1 as OneShot<*>).value as Boolean)
            }
            else -> {
                // This cancellation branch notifies the activity view model with the id and tracks
                // config_did_cancel_sub with the default params plus subscription_id. It then
                // closes the details and shows the survey dialog on the activity's
                // supportFragmentManager, with subscriptionId in the dialog's arguments.
                if ((p1 as OneShot<*>).take() != null) {
                    val fragment = this.detailsStatus
                    val r = fragment.viewModel.subscriptionId
                    fragment.activityViewModel.subscriptionCancelled.c(OneShot(r))
                    val r2 = fragment.viewModel.subscriptionId.toString()
                    val params = EventTracker.defaultParams()
                    params["subscription_id"] = r2
                    EventTracker.trackEvent("config_did_cancel_sub", null, params)
                    fragment.closeDetails()
                    val activity = fragment.requireActivity() as BaseNavigationActivity
                    val r3 = fragment.viewModel.subscriptionId
                    val dialog = SubscriptionCancelSurveyFragment()
                    val args = Bundle()
                    args.putString("subscriptionId", r3)
                    dialog.arguments = args
                    dialog.show(activity.supportFragmentManager, "subscriptionSurveyFragment")
                }
            }
        }
        return Unit
    }
}
