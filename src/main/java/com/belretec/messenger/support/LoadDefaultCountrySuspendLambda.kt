package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import kotlinx.coroutines.CoroutineScope

suspend fun NewsletterFragment.loadDefaultCountry(it: CurrentUserData?) {
    // Falls back to DE when the user data, its country code, or its conversion is null.
    val countryList   = this@loadDefaultCountry.momlifeViewModel.findCountryByIso(it?.country_code?.toCountry()?.code ?: CountryCode.DE.code)
    // If no country matches, nothing is applied; a null name or iso becomes an empty string.
    countryList?.let { countryFound ->
        this@loadDefaultCountry.applyDefaultCountry(countryFound.name.orEmpty(), countryFound.iso.orEmpty())
    }

}

/** The form's start task (written, as its caller names it): the user's country, else DE, as the form's country. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LoadDefaultCountrySuspendLambda(fragment: NewsletterFragment, user: CurrentUserData?, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { fragment.loadDefaultCountry(user) }
