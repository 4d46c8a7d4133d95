/*
 * Combines content wall items with subscription data to produce an updated item list. u copies its
 * three inputs into a fresh instance, with the fourth value as completion, and runs p, so each
 * call works on its own state. p picks one subscription, writes days left and that subscription
 * into existing items, and may insert one ShipNow item right after the SalesButtons item.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel

class ShipNowInsertion(
    val viewModel: ContentWallFeedViewModel,
    completion: Ny?
) : Oa1(4, completion), nW<List<ContentWallItem>, List<BridgeSubscriptionsObject>, BridgeSubscriptionsObject?, Ny?, Any> {

    /**
     * items and subscriptions are set by u before p runs, and p reads them without checks.
     */
    lateinit var items: List<ContentWallItem>
    lateinit var subscriptions: List<BridgeSubscriptionsObject>
    var subscription: BridgeSubscriptionsObject? = null

    override fun u(
        p1: List<ContentWallItem>,
        p2: List<BridgeSubscriptionsObject>,
        p3: BridgeSubscriptionsObject?,
        p4: Ny?
    ): Any {
        val invoker = ShipNowInsertion(viewModel, p4)
        invoker.items = p1
        invoker.subscriptions = p2
        invoker.subscription = p3
        return invoker.p(Unit)
    }

    override fun p(result: Any?): Any {
        // Convert incoming inputs to a mutable content wall list
        var contentWallList = items.toMutableList()

        // Get the subscription and update content wall
        val relevantSub = subscription ?: subscriptions.filter(ShipNowPredicate(9)).firstOrNull()

        // The explicit subscription wins; otherwise the first subscription accepted by
        // ShipNowPredicate(9) is used, and if neither exists this block changes nothing.
        relevantSub?.let { sub ->
            sub.scheduledDate?.let { scheduledDate ->
                if (viewModel.selectedIndex >= 0) {
                    // Runs only when selectedIndex is 0 or more, and an index past the list end
                    // throws IndexOutOfBoundsException. toMutableList copies only the list, so
                    // this change alters the caller's item object.
                    val targetItem = contentWallList[viewModel.selectedIndex]
                    val days = AppUtils.getDaysUntil(scheduledDate).toInt()
                    targetItem.subDaysLeft = days
                }
            }
            // Only the first SalesButtons item receives the subscription; without such an item
            // nothing is set.
            val salesBtnsItem = contentWallList.firstOrNull { it.type == "SalesButtons" }
            salesBtnsItem?.subscription = sub
        }

        // Check if the conditions are met and add the ShipNow item
        val salesBtnsObj = contentWallList.firstOrNull { it.type == "SalesButtons" }
        salesBtnsObj?.let {
            val userProfile = SessionManager.getUserProfile()
            // A missing profile or country code gives null, which is not NL, so those users still
            // reach the ShipNow check.
            val userCountry = userProfile?.country_code?.let { countryCode -> toCountry(countryCode) }
            if (userCountry != CountryCode.NL) {
                val hasShippableUnits = subscriptions.isNotEmpty()
                if (hasShippableUnits) {
                    // Only subscriptions in SHIPPABLE_WITH_NOW or SHIPPABLE state pass, and the
                    // break after the first match keeps the insertion to one item.
                    loop@ for (sub in subscriptions) {
                        when (sub.shipNowState) {
                            ShipNowStatus.SHIPPABLE_WITH_NOW, ShipNowStatus.SHIPPABLE -> {
                            }
                            else -> continue@loop
                        }
                        // The new item copies the SalesButtons item with its first two constructor
                        // values replaced by null and "ShipNow" and carries the whole
                        // subscriptions list, not only the matching entry.
                        contentWallList.firstOrNull { itContent -> itContent.type == "SalesButtons" }?.let { itContent ->
                            val shipNowItem = itContent.copy(
                                null,
                                "ShipNow",
                                subscriptions = subscriptions
                            )
                            val index = contentWallList.indexOf(itContent)
                            // With SalesButtons at index 2, for example, the ShipNow item lands at
                            // index 3, and later items move up by one.
                            contentWallList.add(index + 1, shipNowItem)
                        }
                        break@loop
                    }
                }
            }
        }

        // Returns the new list, whose size differs from the input items only when a ShipNow item
        // was inserted.
        return contentWallList
    }
}
