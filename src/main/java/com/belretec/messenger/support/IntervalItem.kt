package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.Interval

/**
 * Written for the build (not in the first commit): one delivery interval as the shop's screens
 * list it (IntervalAdapter reads `interval` and `selected`; the configurator view model names it
 * IntervalOption and builds it with the shop's default interval selected).
 */
data class IntervalItem(
    @JvmField val id: Int,
    @JvmField val selected: Boolean,
    @JvmField val interval: Interval,
)
