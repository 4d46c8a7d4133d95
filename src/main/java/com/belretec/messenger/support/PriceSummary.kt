package com.belretec.messenger.support

/**
 * Written for the build (not in the first commit): the shop configurator's price line, as its
 * view model fills it: whether main products are in the cart, the regular and the charged total.
 */
data class PriceSummary(
    val hasStandardDesigns: Boolean,
    val regularPrice: Double,
    val price: Double,
)
