package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import com.belretec.messenger.support.DateFormatter
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus
import java.io.Serializable

/**
 * Bridge class that holds the subscription fields shared by the different subscription sources,
 * so that they can be handled through a single model.
 * */
sealed class BridgeSubscriptionsObject(
    val id: String?,
    val shipNowState: ShipNowStatus?,
    val deliveryDate: Long?,
    val scheduledDate: Long?,
    val isEditable: Boolean?,
    val subscriptionItems: List<SubscriptionItemObject>?,
    open val isTemporarySubscription: Boolean = false,
) : Serializable {

    /**
     * Subscription built from a [ShopifySubscriptionObject] and mapped to the common model.
     * */
    class NewSubscriptionObject(
        val subItem: ShopifySubscriptionObject,
        override val isTemporarySubscription: Boolean = false,
    ) : BridgeSubscriptionsObject(
        id = subItem.id.toString(),
        shipNowState = subItem.ship_now_state,
        deliveryDate = subItem.next_charge_at?.let { DateFormatter.parseTimestamp(it) },
        scheduledDate = subItem.next_charge_at?.let { DateFormatter.parseTimestamp(it) },
        isEditable = null,
        subscriptionItems = subItem.main_product_variants?.map { item ->
            SubscriptionItemObject(
                id = item.id,
                size = item.product_variant?.size,
                quantity = item.quantity,
                imageUrl = item.product_variant?.product_image_url,
                smallImageUrl = item.product_variant?.image_url,
                productType = item.product_variant?.product_type,
                quantityPerUnit = item.product_variant?.quantity_per_unit,
                weightRecommendation = item.product_variant?.weight_recommendation,
            )
        } ?: emptyList(),
        isTemporarySubscription = isTemporarySubscription,
    ), Serializable
}
