package com.norrifen.app.android.lillydoonamesfinderapp.api.services

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.GroupedRetailers
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

// Written from its callers (the repositories and view models that call it); the paths are named
// nowhere in the code and follow ContentService's conventions (relative to .../web/api/, UPPER_SNAKE
// path parameters). The stand-in server (stubs.AppBackend) serves the same paths.
interface AllFeaturesService {

    @GET("store-finder/retailers/{COUNTRY_CODE}/{ZIP}/{RADIUS}")
    suspend fun searchActiveRetailers(
        @Path("COUNTRY_CODE") countryCode: String,
        @Path("ZIP") zip: String,
        @Path("RADIUS") radius: Int
    ): Response<List<GroupedRetailers>>

    @GET("store-finder/zip/{TERM}")
    suspend fun searchZipCodes(@Path("TERM") term: String): Response<List<ZipCode>>
}
