package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import com.belretec.messenger.support.DateFormatter
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.LoyaltyProductsResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingMethod
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.Announcement
import java.io.Serializable

/**
 * Bridge class that holds the subscription details shared by the different subscription sources,
 * so that they can be handled through a single model.
 * */
sealed class BridgeSubscriptionDetailsObject(
    val id: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val deliveryDate: Long?,
    val interval: Int?,
    val currency: String?,
    val isEditable: Boolean,
    val minEditableDeliveryDate: Long?,
    val scheduledDate: Long?,
    val nextEditableDeliveryDate: Long?,
    val isTrialbox: Boolean?,
    val isCancelable: Boolean?,
    val mainProducts: List<SubscriptionItemObject>?,
    val additionalProducts: List<SubscriptionItemObject>?,
    val oneTimeProducts: List<SubscriptionItemObject>?,
    val loyaltyProducts: List<LoyaltyProductsResponse>?,
    open val shippingAddress: ShippingAddress?,
    val shippingMethod: ShippingMethod?,
    val paymentMethod: String?,
    val shipNowState: ShipNowStatus?,
    val announcement: Announcement?,
    val isPaymentMethodEditable: Boolean?,
    val featureFlagMessage: String?,
    val lastOrderState: String?,
    val numberOfBags: Int?,
) : Serializable {

    /**
     * Subscription details built from a [ShopifySubscriptionObject] and mapped to the common model.
     * */
    class NewSubscriptionObject(
        val subItem: ShopifySubscriptionObject,
        override val shippingAddress: ShippingAddress? = null,
    ) : BridgeSubscriptionDetailsObject(
        id = subItem.id,
        createdAt = subItem.created_at?.let(DateFormatter::parseTimestamp),
        updatedAt = subItem.updated_at?.let(DateFormatter::parseTimestamp),
        deliveryDate = subItem.next_charge_at?.let(DateFormatter::parseTimestamp),
        interval = subItem.interval,
        currency = subItem.currency?.code,
        isEditable = subItem.is_editable ?: true,
        minEditableDeliveryDate = null,
        scheduledDate = null,
        nextEditableDeliveryDate = null,
        isTrialbox = false,
        isCancelable = true,
        mainProducts = subItem.main_product_variants?.map { item: ShopifySubscriptionItem ->
            SubscriptionItemObject(
                id = item.id,
                size = item.product_variant?.size,
                quantity = item.quantity,
                imageUrl = item.product_variant?.product_image_url,
                smallImageUrl = item.product_variant?.image_url,
                productType = item.product_variant?.product_type,
                quantityPerUnit = item.product_variant?.quantity_per_unit,
                weightRecommendation = item.product_variant?.weight_recommendation,
                name = null,
                design = item.product_variant?.design,
                babyAgeInaccuracyBracket = null,
            )
        } ?: emptyList(),
        additionalProducts = listOf(),
        oneTimeProducts = listOf(),
        loyaltyProducts = null,
        shippingAddress = shippingAddress,
        shippingMethod = null,
        paymentMethod = null,
        shipNowState = subItem.ship_now_state,
        announcement = null,
        isPaymentMethodEditable = null,
        featureFlagMessage = null,
        lastOrderState = null,
        numberOfBags = null,
    ), Serializable
}
