/*
 * Hands each value of viewModel.events to a PaymentMethodBinder for this fragment.
 */
package com.belretec.messenger.support

suspend fun SubscriptionDetailsFragment.collectPaymentMethods() {
    viewModel.events.collect(
        PaymentMethodBinder(this, 0),
    )
}
