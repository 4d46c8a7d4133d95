package com.norrifen.app.android.lillydoonamesfinderapp.api.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

// Written from its callers (the repositories and view models that call it); the paths are named
// nowhere in the code and follow ContentService's conventions (relative to .../web/api/, UPPER_SNAKE
// path parameters). Both answer a page URL as plain text.
interface ConfiguratorService {

    @GET("subscription-configurator/sub-brand-info/{SUB_BRAND}/{LOCALE}")
    suspend fun getSubBrandInfo(@Path("SUB_BRAND") subBrand: String, @Path("LOCALE") locale: String): Response<String>

    @GET("subscription-configurator/sku-info/{SKU}")
    suspend fun getAdditionalProductSkuInfo(@Path("SKU") productSku: String): Response<String>
}
