/*
 * Seeds a signed-in stub backend with one German shop and builds the shop service against it, so
 * view model tests make real HTTP calls to known data.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * stubs.AppBackend with a German shop: diapers N°3 (a sold-out cheaper design and an available
 * one) and N°4, pants N°4, one additional product, and the intervals 4 and 5 weeks (5 the default).
 */
class ShopBackend : SignedInBackend(apiProperty = false) {
    /**
     * Posting to the stub's shop endpoint for "de" defines what a shop load returns. Only "de" is
     * seeded here, and a test may post again to replace it.
     */
    init {
        post("/_stub/shop/de", """{
          "main_products":{
            "diapers":[
              {"size":3,"quantity_per_unit":30,"variants":[
                {"id":"d3-moon","size":3,"price":8.0,"regular_price":9.0,"available":false,"design_type":"standard"},
                {"id":"d3-star","size":3,"price":10.0,"regular_price":12.0,"legacy_price":9.0,"available":true,"design_type":"standard"}]},
              {"size":4,"quantity_per_unit":25,"variants":[
                {"id":"d4-star","size":4,"price":10.5,"regular_price":12.5,"available":true}]}],
            "pants":[
              {"size":4,"quantity_per_unit":20,"variants":[
                {"id":"p4-dots","size":4,"price":11.0,"regular_price":13.5,"available":true}]}]},
          "additional_products":[{"caption":"Care","products":[{"id":"w","variant_id":"w1","variants":[
            {"id":"w1","title":"Wipes","product_title":"Sensitive","price":3.5,"regular_price":4.0,"available":true}]}]}],
          "intervals":[{"interval":4,"is_default":false},{"interval":5,"is_default":true}]
        }""")
    }

    /**
     * The Gson converter turns the service's JSON bodies into objects. A new service is built on
     * each call, always on the backend's api base URL.
     */
    fun service(): ShopifyConfiguratorService = Retrofit.Builder().baseUrl(api)
        .addConverterFactory(GsonConverterFactory.create()).build().create(ShopifyConfiguratorService::class.java)
}
