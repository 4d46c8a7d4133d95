/*
 * Collects flow values for a subscription details screen, and caseId picks how each value is
 * handled. Case 0 ignores the value and shows a success snackbar saying a payment method was
 * requested. Case 1 renders a ShopifyPaymentMethod into the payment details card. Any other id
 * hands a TrackingSummary to the tracking summary view. Each case casts the value to its expected
 * type, so an instance must only collect from a flow of that type.
 */
package com.belretec.messenger.support

import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.PaymentType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyPaymentMethod
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrackingSummary
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class PaymentMethodBinder(val fragment: SubscriptionDetailsFragment, val caseId: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // The emitted value is not read here; the arrival of an emission is what triggers
                // the message.
                SnackbarHelper.showMessage(
                    fragment.q0(),
                    fragment.binding.root,
                    fragment.J(R.string.norrifen_app_subscription_details_payment_method_requested_popup_title),
                    fragment.H()
                        .getString(R.string.norrifen_app_subscription_details_payment_method_requested_popup_message),
                    MessageType.SUCCESS,
                    null
                )
            }
            1 -> {
                // Any other type makes the cast throw, and a null value leaves the card as it was.
                value as ShopifyPaymentMethod?
                val binding = fragment.binding
                val subscription =
                    fragment.viewModel.subscriptionDetails.value as BridgeSubscriptionDetailsObject.NewSubscriptionObject?
                val isEditable = if (subscription != null) subscription.isEditable() else false
                val detailsView = binding.paymentDetails
                if (value != null) {
                    val detailsBinding = detailsView.binding
                    detailsBinding.rootView.visibility = View.VISIBLE
                    pH0.d().g(value.image_url)
                        .b(detailsBinding.imageView, null)
                    detailsBinding.editButton.isEnabled = isEditable
                    detailsBinding.editButton.isClickable = isEditable
                    // Half alpha marks the edit button as disabled; the delete button gets no
                    // alpha change.
                    detailsBinding.editButton.alpha = if (isEditable) 1f else 0.5f
                    detailsBinding.deleteButton.isEnabled = isEditable
                    detailsBinding.deleteButton.isClickable = isEditable
                    // The badge shows only for a SEPA debit that is not editable. For example,
                    // SEPA_DEBIT with is_editable false gives VISIBLE, while SEPA_DEBIT with
                    // is_editable true, or any other type, gives GONE.
                    detailsBinding.sepaBadge.visibility = if (value.is_editable || value.type != PaymentType.SEPA_DEBIT) View.GONE else View.VISIBLE
                    try {
                        when (value.type) {
                            PaymentType.CREDIT_CARD -> {
                                detailsBinding.titleText.text = detailsView.context.getString(R.string.norrifen_app_trialpack_checkout_credit_card)
                                detailsBinding.subtitleText.visibility = View.VISIBLE
                                // The brand is capitalised without depending on the locale, so a
                                // brand printing as visa becomes Visa, and it is then formatted
                                // into the string with last4.
                                detailsBinding.subtitleText.text = detailsView.context.getString(R.string.norrifen_app_subscription_details_payment_method_details,
                                    value.brand.toString().replaceFirstChar {
                                        it.uppercase(Locale.ROOT)
                                    }, value.last4)
                                detailsBinding.deleteButton.visibility = View.VISIBLE
                            }
                            PaymentType.PAYPAL -> {
                                detailsBinding.titleText.text = value.paypal_email
                                detailsBinding.subtitleText.visibility = View.GONE
                                detailsBinding.deleteButton.visibility = View.VISIBLE
                            }
                            PaymentType.INVOICE -> {
                                detailsBinding.titleText.text = detailsView.context.getString(R.string.norrifen_app_trialpack_checkout_invoice)
                                detailsBinding.subtitleText.visibility = View.GONE
                                // Invoices offer no delete action.
                                detailsBinding.deleteButton.visibility = View.GONE
                            }
                            PaymentType.SEPA_DEBIT -> {
                                detailsBinding.titleText.text = detailsView.context.getString(R.string.norrifen_app_trialpack_checkout_sepa)
                                // A missing first or last name becomes an empty string, so a lone
                                // last name is shown with a leading space.
                                detailsBinding.subtitleText.text =
                                    StringBuilder().append(value.billing_address.first_name ?: "").append(' ')
                                        .append(value.billing_address.last_name ?: "").toString()
                                detailsBinding.subtitleText.visibility = View.VISIBLE
                                // SEPA is the only type whose delete visibility follows
                                // is_editable.
                                detailsBinding.deleteButton.visibility = if (value.is_editable) View.VISIBLE else View.GONE
                            }
                            // A null type hides the text rows and the delete button, but the image
                            // and badge keep the state set above.
                            null -> {
                                detailsBinding.titleText.visibility = View.GONE
                                detailsBinding.subtitleText.visibility = View.GONE
                                detailsBinding.deleteButton.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while filling the texts hides the same rows as a null type,
                        // and the exception is logged instead of being rethrown.
                        detailsBinding.titleText.visibility = View.GONE
                        detailsBinding.subtitleText.visibility = View.GONE
                        detailsBinding.deleteButton.visibility = View.GONE
                        // Writes the error message to the crash reporter's log with its relative timestamp
                        val reporter = dR.a()
                        // An exception without a message is logged as an empty string.
                        val message = e.message ?: ""
                        val core = reporter.a
                        val timestamp = System.currentTimeMillis() - core.d
                        val controller = core.g
                        val task = Qz(controller, timestamp, message)
                        controller.e.l(task)
                    }
                }
            }
            else -> {
                // A null summary is passed to the view unchanged.
                value as TrackingSummary?
                fragment.binding.trackingSummary.setTrackingSummary(value)
            }
        }
    }
}
