/*
 * Pins the country rules of the data model: how text and country responses map to CountryCode,
 * which codes count as DACH, which currency and store list each code belongs to, and which
 * ship-now states allow shipping. The tests use only enum values and extension functions, with no
 * Android setup.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CountryCodeTest {

    @Test
    fun isoTextMatchesIgnoringCaseButCountryResponsesMatchExactly() {
        // The string lookup ignores case, so "ch" and "De" both match; a code outside the enum,
        // such as US, gives null.
        assertEquals(CountryCode.CH, "ch".toCountry())
        assertEquals(CountryCode.DE, "De".toCountry())
        assertNull("US".toCountry())
        assertEquals(CountryCode.AT, AvailableCountryResponse(1, "Austria", "AT").toCountry())
        // A country response needs an exact match: lowercase "at" gives null here.
        assertNull(AvailableCountryResponse(1, "Austria", "at").toCountry())
    }

    @Test
    fun onlyGermanySwitzerlandAndAustriaAreDach() {
        val dach = CountryCode.values().filter { it.isDACHUser() }
        // The expected order is the enum's declaration order, since values() is filtered without
        // sorting.
        assertEquals(listOf(CountryCode.DE, CountryCode.CH, CountryCode.AT), dach)
    }

    @Test
    fun onlySwitzerlandPaysInFrancsAndIsOutsideTheEuroStores() {
        assertEquals(listOf(CountryCode.CH), CountryCode.values().filter { it.currencyCode == CurrencyCode.FRANK })
        // Every code except CH is in the euro store list, and no other code is.
        assertEquals(CountryCode.values().toSet() - CountryCode.CH, getEuroStoreList().toSet())
    }

    @Test
    fun languageMatchesTheCountryCodeIgnoringCase() {
        assertTrue(CountryCode.ES.isEquals("es"))
        assertTrue(CountryCode.ES.isEquals("ES"))
        assertFalse(CountryCode.ES.isEquals("fr"))
    }

    @Test
    fun onlyShippableStatesAreShippable() {
        assertTrue(ShipNowStatus.SHIPPABLE.isShippable())
        assertTrue(ShipNowStatus.SHIPPABLE_WITH_NOW.isShippable())
        assertFalse(ShipNowStatus.DISABLED.isShippable())
        // isShippable is an extension on the nullable type, so a null status can call it, and it
        // gives false.
        assertFalse((null as ShipNowStatus?).isShippable())
    }
}
