package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.SubscriptionDataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.AdditionalProduct
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The edit screen's product list: one line per variant, marked from the subscription's lines. */
@RunWith(RobolectricTestRunner::class)
class EditAdditionalProductsShopifyViewModelTest {

    private fun viewModel(): EditAdditionalProductsShopifyViewModel {
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/web/api/").build()
        val content = NotificationRepository(retrofit.create(ContentService::class.java))
        val shopify = ShopifySubDetailsRepository(retrofit.create(ShopifyConfiguratorService::class.java))
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        return EditAdditionalProductsShopifyViewModel(shopify, SubscriptionDataRepository(content, shopify, database))
    }

    private val products = """[
      {"caption":"Wipes","products":[{"id":"p1","variant_id":"v1","variants":[
        {"id":"v1","title":"Wipes","product_title":"Sensitive","price":3.5,"regular_price":4.0,"available":true},
        {"id":"v2","title":"Wipes","product_title":"Aloe","price":3.9,"available":false}]}]},
      {"products":[{"id":"p2","variant_id":"v3","variants":[
        {"id":"v3","title":"Cream","product_title":"Zinc","price":6.0,"available":true}]}]}
    ]"""

    private val subscription = """{
      "additional_product_variants":[{"id":"l1","quantity":2,"product_variant":{"id":"v3"}}],
      "one_time_product_variants":[{"id":"l2","quantity":1,"product_variant":{"id":"v1"}}]
    }"""

    @Test
    fun eachVariantIsOneLineMarkedFromTheSubscription() {
        val viewModel = viewModel()
        viewModel.additionalProducts.value =
            Gson().fromJson(products, object : TypeToken<List<AdditionalProduct>>() {}.type)
        viewModel.subscription = Gson().fromJson(subscription, ShopifySubscriptionObject::class.java)

        EditAdditionalProductsShopifyViewModel.buildProductList(viewModel)

        val lines = viewModel.combinedProducts.value!!
        // The group without a caption has no caption, but its variant is still listed.
        assertEquals(listOf("Wipes"), lines.captions)
        // Unavailable variants go last.
        assertEquals(listOf("v1", "v3", "v2"), lines.items.map { it.id })
        val wipes = lines.items[0]
        assertEquals("Wipes Sensitive", wipes.title)
        assertEquals(true, wipes.isSelected && wipes.isOneTime == true && wipes.selectedQuantity == 1)
        val cream = lines.items[1]
        assertEquals(true, cream.isSelected && cream.isOneTime == false && cream.selectedQuantity == 2)
        val aloe = lines.items[2]
        assertEquals(false, aloe.isSelected || aloe.isAvailable)
        assertEquals(0, aloe.selectedQuantity)
    }
}
