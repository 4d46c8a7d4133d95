/*
 * Carries the generic type ArrayList<CountryResponse> so Gson can parse a country list despite
 * erasure.
 */
package com.belretec.messenger.support

import com.google.gson.reflect.TypeToken
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse

class CountryListTypeToken : TypeToken<ArrayList<CountryResponse>>()
