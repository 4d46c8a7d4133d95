/*
 * Checks the subscription model. Gson reads a backend subscription, and NewSubscriptionObject maps
 * it to the common details, converting state text, the currency symbol and ISO timestamps. Further
 * tests pin how product type text is resolved, by exact match first and then by a contained name.
 * They also check that green and standard main product types map to each other in both directions.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShopifySubscriptionTest {

    /**
     * Holds an offset timestamp, a UTC timestamp, an unreadable date, a null editable flag and
     * empty extra lists, so each mapping case runs.
     */
    private val json = """
        {"id": "sub-981", "address_id": "addr-7", "created_at": "2024-05-01T10:00:00+02:00",
         "updated_at": "not a date", "next_charge_at": "2024-06-01T00:00:00Z",
         "ship_now_state": "shippable with now", "interval": 4, "currency": "€", "is_editable": null,
         "main_product_variants": [
           {"id": "item-1", "quantity": 2, "product_variant": {"id": "var-5", "title": "Diapers 4",
            "price": 39.9, "currency": "€", "available": true, "product_type": "diapers-green", "size": 4,
            "design": "Forest", "weight_recommendation": "7-18 kg", "quantity_per_unit": 36,
            "image_url": "https://example.org/s.png", "product_image_url": "https://example.org/l.png"}}],
         "additional_product_variants": [], "one_time_product_variants": []}
    """

    @Test
    fun backendSubscriptionMapsToTheCommonDetails() {
        val subscription = Gson().fromJson(json, ShopifySubscriptionObject::class.java)
        val details = BridgeSubscriptionDetailsObject.NewSubscriptionObject(subscription)

        // The state text "shippable with now", with spaces, maps to SHIPPABLE_WITH_NOW.
        assertEquals(ShipNowStatus.SHIPPABLE_WITH_NOW, details.shipNowState)
        // The "€" symbol becomes the euro currency's code.
        assertEquals(CurrencyCode.EURO.code, details.currency)
        // Timestamps become epoch seconds, and the +02:00 offset is applied: 10:00 local time
        // counts as 08:00 UTC.
        assertEquals(1714550400L, details.createdAt)
        assertEquals(1717200000L, details.deliveryDate)
        // An unreadable date gives no time; a missing editable flag means editable.
        assertNull(details.updatedAt)
        assertEquals(true, details.isEditable)

        // single() fails unless exactly one main product was mapped.
        val item = details.mainProducts!!.single()
        assertEquals("diapers-green", item.product_type)
        // Fields are renamed on the way: quantity_per_unit becomes amount_per_package,
        // weight_recommendation becomes weight, and product_image_url is kept rather than
        // image_url.
        assertEquals(36, item.amount_per_package)
        assertEquals("7-18 kg", item.weight)
        assertEquals("https://example.org/l.png", item.product_image_url)
        // Serialising with Gson and reading back gives an object equal to the first one read.
        assertEquals(subscription, Gson().fromJson(Gson().toJson(subscription), ShopifySubscriptionObject::class.java))
    }

    @Test
    fun productTypesMatchExactlyThenByContainedName() {
        // An exact match wins: "pants-green" gives the green type, not plain PANTS.
        assertEquals(ShopifyMainProductType.PANTS_GREEN, "pants-green".toShopifyMainProductType())
        // Without an exact match, the type is found by a contained name: "swim-pants-xl" contains
        // pants.
        assertEquals(ShopifyMainProductType.PANTS, "swim-pants-xl".toShopifyMainProductType())
        assertEquals(ShopifyMainProductType.DIAPERS, "diapers-premium".toShopifyMainProductType())
        // Matching is case-sensitive, so capitalised "Pants" finds nothing and gives null.
        assertNull("Pants".toShopifyMainProductType())
        // Unknown text for an additional item gives UNKNOWN rather than null.
        assertEquals(ShopifyAdditionalItemType.UNKNOWN, "socks".toShopifyAdditionalItemType())
    }

    @Test
    fun greenAndStandardTypesPairUp() {
        // For every type, going to green then back to standard, and the other way round, ends at
        // the same pair.
        for (type in ShopifyMainProductType.values()) {
            assertEquals(type.toGreenType(), type.toStandardType().toGreenType())
            assertEquals(type.toStandardType(), type.toGreenType().toStandardType())
        }
        assertEquals(ShopifyMainProductType.DIAPERS_GREEN, ShopifyMainProductType.DIAPERS.toGreenType())
        assertEquals(ShopifyMainProductType.PANTS, ShopifyMainProductType.PANTS_GREEN.toStandardType())
    }
}
