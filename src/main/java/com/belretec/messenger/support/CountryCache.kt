package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse

// Written: the countries the app has already loaded (available-countries), read by the
// registration screens before they ask the server again, and kept by the country picker
// (PickCountryCallback). Only the members its callers in the build use.
object CountryCache {
    @JvmField
    var countries: ArrayList<AvailableCountryResponse> = ArrayList()

    @JvmField
    val countryMap: LinkedHashMap<String, AvailableCountryResponse> = LinkedHashMap()
}
