package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

/**
 * Written for the build (not in the first commit): where the shop configurator sends the user;
 * after a checkout, the shop's hosted checkout page.
 */
sealed class NavigationEvent {
    data class OpenShopifyCheckout(val url: String) : NavigationEvent()
}
