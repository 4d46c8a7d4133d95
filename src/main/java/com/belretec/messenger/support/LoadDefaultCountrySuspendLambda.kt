package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry

suspend fun NewsletterFragment.loadDefaultCountry(it: CurrentUserData?) {
    // Falls back to DE when the user data, its country code, or its conversion is null.
    val countryList   = this@loadDefaultCountry.momlifeViewModel.findCountryByIso(it?.country_code?.toCountry()?.code ?: CountryCode.DE.code)
    // If no country matches, nothing is applied; a null name or iso becomes an empty string.
    countryList?.let { countryFound ->
        this@loadDefaultCountry.applyDefaultCountry(countryFound.name.orEmpty(), countryFound.iso.orEmpty())
    }

}
