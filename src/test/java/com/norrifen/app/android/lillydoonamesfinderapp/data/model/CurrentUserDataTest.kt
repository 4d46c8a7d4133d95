/*
 * Checks CurrentUserData's JSON mapping. from reads a full backend user, including its nested gift
 * card, info box and enum fields. to writes it back, and reading that output again yields an equal
 * object. Robolectric supplies the context that the store-name mapping needs for its strings.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurrentUserDataTest {

    /**
     * Holds each kind of value the parser meets: numbers, booleans, nested objects, a string
     * array, an empty array and lowercase enum text.
     */
    private val json = """
        {"id": 4711, "lep_user_id": 88, "connection_key": "k-2f9a", "is_pregnant": true,
         "has_baby_buddies": false, "has_bb_feature": true, "birthdate": 1717200000,
         "is_guest": false, "has_activity_box": true, "firstname": "Anna", "lastname": "Meier",
         "email": "anna@example.org", "is_customer": true, "customer_id": "c-123",
         "gender": "female", "coupon_code": "ANNA10", "referred_friends_count": 2,
         "account_balance": 0, "country_code": "ch", "country_iso": "CH",
         "access_token": "t0k3n", "customer_participates_loyalty": true,
         "is_loyalty_shop_active": false,
         "subscription_info_box": {"id": 3, "text": "Your box ships soon", "image_url": "https://example.org/box.png"},
         "user_type": "pregnant",
         "gift_card": {"amount": 25.0, "balance": 12.5, "expires_at": "2025-12-31", "currency": "CHF"},
         "has_partner_deals": true, "has_storefinder_feature": false, "has_innovation_club": true,
         "stores": ["EU", "CH"], "legacy_price_subscription_ids": []}
    """

    @Test
    fun readsTheBackendJsonAndWritesItBack() {
        val user = CurrentUserData.from(json)!!

        assertEquals(4711, user.id)
        assertEquals(UserType.PREGNANT, user.user_type)
        // The gift card's "CHF" text is read as CurrencyCode.FRANK.
        assertEquals(CurrencyCode.FRANK, user.gift_card?.currency)
        assertEquals("Your box ships soon", user.subscription_info_box?.text)
        // country_code holds lowercase "ch", and toCountry ignores case, giving CH.
        assertEquals(CountryCode.CH, user.country_code?.toCountry())
        // Writing with to and reading with from must give back an object equal to the parsed one.
        assertEquals(user, CurrentUserData.from(CurrentUserData.to(user)))
    }

    @Test
    fun nullOrEmptyTextGivesNoUser() {
        assertNull(CurrentUserData.from(null))
        // An empty string gives null, just as null text does, rather than failing to parse.
        assertNull(CurrentUserData.from(""))
    }

    @Test
    fun storeListShowsNamesForEuAndSwitzerlandOnly() {
        // DE is added to the parsed EU and CH codes to show how a code with no store name is
        // handled.
        val names = (CurrentUserData.from(json)!!.stores!! + "DE")
            .mapCountriesFromCodeToName(ApplicationProvider.getApplicationContext())
        // EU and CH become their resource strings; DE passes through unchanged as its code.
        assertEquals(listOf("EU store", "Swiss store", "DE"), names)
    }
}
