package com.belretec.messenger.support

import com.google.gson.reflect.TypeToken as Sg1
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse

/**
 * A concrete subclass keeps ArrayList<CountryResponse> in its generic superclass, readable at
 * runtime despite erasure.
 */
class CountryListTypeToken : Sg1<ArrayList<CountryResponse>>()
