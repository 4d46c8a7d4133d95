/*
 * Three payment states whose constant names, and so name() values, are lowercase.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

enum class PaymentStatus {
    valid,
    invalid,
    unvalidated
}
