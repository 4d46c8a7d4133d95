/*
 * Lists the two card brands known here, each with a lowercase name.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

enum class CardBrand {
    visa,
    mastercard,
}
