/*
 * Lists four payment methods: credit card, PayPal, invoice and SEPA debit.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

enum class PaymentType {
    CREDIT_CARD,
    PAYPAL,
    INVOICE,
    SEPA_DEBIT
}
