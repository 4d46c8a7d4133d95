/*
 * Applies one emitted subscription-details object to the details screen. The collector expects the
 * NewSubscriptionObject subtype. It hides the header and error views, then copies the country,
 * address, shipping method and next editable date into the fragment's view models. It sets button
 * and list states from the cancelable and editable flags and fills the product, additional and
 * loyalty lists. Finally it shows the interval and delivery date, a pending ship-now success
 * message, and any announcement not yet seen.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.isShippable
import java.util.Calendar
import java.util.Date

class SubscriptionDetailsCollector(
    val binding: ConfigScreenBinding,
    val fragment: SubscriptionDetailsFragment,
) : VarLengthIntCollector<BridgeSubscriptionDetailsObject> {
    override suspend fun emit(value: BridgeSubscriptionDetailsObject) {
        // Any other subtype of BridgeSubscriptionDetailsObject fails this cast with
        // ClassCastException.
        val subscriptionDetailsObject =
            value as BridgeSubscriptionDetailsObject.NewSubscriptionObject
        with(binding) {
            headerView.isVisible = false
            errorScreen.isVisible = false
            // Without a shipping country the code defaults to de; it later selects the support
            // email.
            fragment.viewModel.countryCode = subscriptionDetailsObject.shippingAddress?.country?.iso ?: "de"
            fragment.checkoutFormViewModel.shippingAddress = subscriptionDetailsObject.shippingAddress
            fragment.checkoutFormViewModel.searchQuery = subscriptionDetailsObject.shippingMethod?.name ?: "standard"
            subscriptionDetailsObject.nextEditableDeliveryDate?.let {
                val placeHolderCalendar = Calendar.getInstance().apply {
                    // The next editable date is in seconds and is scaled to milliseconds, so
                    // 1700000000 becomes 1700000000000.
                    time = Date(1000L * it)
                }
                fragment.viewModel.calendar = placeHolderCalendar
            }
            fragment.setLoadingState(true)
            // A null cancelable flag counts as not cancelable.
            var isCancelable = subscriptionDetailsObject.isCancelable ?: false
            val isEditable = subscriptionDetailsObject.isEditable
            val isPaymentMethodEditable = subscriptionDetailsObject.isPaymentMethodEditable

            // disable the cancel button when the subscription isn't cancelable
            if (isCancelable) {
                fragment.binding.secondaryButton.butRootClick()
            } else {
                fragment.binding.secondaryButton.apply {
                    alpha = 0.5f
                    isClickable = false
                    isFocusable = false
                }
            }

            // grey out the delivery date when the subscription can't be cancelled or edited
            if (!isCancelable || !isEditable) {
                fragment.setLoadingState(false)
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    val email = getSupportEmailForCountry(fragment.viewModel.countryCode)
                    data = Uri.parse("mailto:${Uri.encode(email)}")
                }
                fragment.binding.nameInput.setTextColor(fragment.requireContext().getColorCompat(R.color.mediumGrey))
            }

            val mainProductAdapter = fragment.mainProductAdapter
            val additionalMonthlyAdapter = fragment.additionalMonthlyAdapter
            val additionalOnceAdapter = fragment.additionalOnceAdapter

            // Only the two additional-product adapters receive the editable flag; the main product
            // adapter does not.
            additionalMonthlyAdapter.setEditable(isEditable)
            additionalOnceAdapter.setEditable(isEditable)

            // Any feature-flag message, whatever its text, turns the loading state off.
            subscriptionDetailsObject.featureFlagMessage?.let {
                fragment.setLoadingState(false)
            }

            val mainProducts = subscriptionDetailsObject.mainProducts
            mainProductAdapter.submitList(
                mainProducts,
                fragment.requireContext()
            )

            subscriptionDetailsObject.run {
                subItem.run {
                    with(fragment.binding) {
                        // Example: with additional variants present and no one-time variants, both
                        // footer texts show, leftCard hides, firstList shows, rightCard shows and
                        // secondList hides; with both lists empty, only leftCard stays visible.
                        if (additional_product_variants.isNullOrEmpty().not() ||
                            one_time_product_variants.isNullOrEmpty().not()
                        ) {
                            footerTitleText.isVisible = true
                            footerSubtitleText.isVisible = true
                            leftCard.isVisible = additional_product_variants.isNullOrEmpty()
                            firstList.isVisible = additional_product_variants.isNullOrEmpty().not()
                            additionalMonthlyAdapter.submitList(additional_product_variants.orEmpty())

                            rightCard.isVisible = one_time_product_variants.isNullOrEmpty()
                            secondList.isVisible = one_time_product_variants.isNullOrEmpty().not()
                            additionalOnceAdapter.submitList(one_time_product_variants.orEmpty())
                        } else {
                            leftCard.isVisible = true
                            rightCard.isVisible = false
                            footerTitleText.isVisible = false
                            footerSubtitleText.isVisible = false
                            firstList.isVisible = false
                            secondList.isVisible = false
                        }
                    }
                }
            }

            with(fragment.binding) {
                // The loyalty section shows only when current user data exists and participates;
                // null user data hides it.
                priceLayout.isVisible = SessionManager.getCurrentUserData()?.customer_participates_loyalty == true
                if (priceLayout.isVisible) {
                    subscriptionDetailsObject.loyaltyProducts.orEmpty().let { loyaltyItems ->
                        if (loyaltyItems.isEmpty()) {
                            // An empty or missing loyalty list shows the info card instead of the
                            // payment card, and nothing is sent to the gift adapter.
                            paymentCard.isVisible = false
                            infoCard.isVisible = true
                        } else {
                            paymentCard.isVisible = true
                            infoCard.isVisible = false
                            fragment.giftAdapter.submitList(loyaltyItems)
                        }
                    }
                }
            }

            // The interval, turned to text, fills the placeholder of the every-x-weeks string.
            fragment.binding.priceText.text = fragment.resources.getString(
                R.string.norrifen_app_configurator_interval_every_x_weeks
            ).format(subscriptionDetailsObject.interval.toString())
            val deliveryDate =
                subscriptionDetailsObject.deliveryDate?.toDateString2()
            subscriptionDetailsObject.interval
            fragment.binding.nameInput.text = deliveryDate
            // The footer note is enabled only when the subscription is editable, its ship-now
            // state is shippable and the shipping country is not NL.
            footerNoteText.isEnabled = subscriptionDetailsObject.isEditable && subscriptionDetailsObject.shipNowState.isShippable() && subscriptionDetailsObject.shippingAddress?.country?.iso?.toCountry() != CountryCode.NL
            // isLoaded is cleared before the message is shown, so the ship-now success message
            // appears once and not on later emissions until the flag is set again.
            if (fragment.viewModel.isLoaded) {
                fragment.viewModel.isLoaded = false
                fragment.requireActivity().showMessage(
                    refreshLayout,
                    "",
                    fragment.requireContext().resources.getString(
                        R.string.norrifen_app_contentwall_ship_now_success,
                        subscriptionDetailsObject.deliveryDate?.toDateString2()
                    ),
                    MessageType.SUCCESS,
                    null,
                    true
                )
            }
            subscriptionDetailsObject.announcement?.let { adHocMessage ->
                val identifier = PreferenceStore.get("", "LAST_ANNOUNCEMENT_IDENTIFIER") as String
                // The stored value is the identifier of the last show-once announcement, and the
                // dialog is skipped when this announcement has the same identifier.
                if (identifier == (adHocMessage.identifier ?: "")) return@let

                // Only show-once announcements are remembered, so any other announcement is shown
                // again on every emission that carries it.
                if (adHocMessage.show_once == true) {
                    PreferenceStore.put(adHocMessage.identifier ?: "", "LAST_ANNOUNCEMENT_IDENTIFIER")
                }

                // Each announcement field is passed to the dialog as an argument, with null fields
                // sent as empty strings, and the dialog is shown with the class's simple name as
                // its tag.
                SubscriptionDetailsDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("identifier", adHocMessage.identifier ?: "")
                        putSerializable("message", adHocMessage.text ?: "")
                        putSerializable("title", adHocMessage.headline ?: "")
                        putSerializable("icon", adHocMessage.image ?: "")
                        putSerializable("button_text", adHocMessage.button_text ?: "")
                    }
                }.show(fragment.childFragmentManager, SubscriptionDetailsDialog::class.simpleName)
            }
        }
    }
}
