/*
 * Declares the Retrofit endpoints for subscriptions sold through the Shopify shop. They read
 * configurator data, a subscription with its payment method and address, and the order history.
 * Others change products, delivery and address, cancel a subscription, and create hosted checkouts
 * for a configured subscription or a trial pack. Country codes and ids fill path segments, and the
 * callers' request bodies are passed through unchanged. Every method suspends and returns a
 * Retrofit Response, so a non-2xx answer is handed back for the caller to test rather than thrown.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.api.services

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.AdditionalProduct
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.Interval
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ProductDetails
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyCheckoutResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyConfiguratorData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyPaymentMethod
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrackingSummary
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrialPackSizeItem
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

// Written from its callers (the subscription repositories, their coroutines and the subscription
// widget); the paths are named nowhere in the code and follow ContentService's conventions
// (relative to .../web/api/, UPPER_SNAKE path parameters). Answers whose callers only test success
// or hand the body on unread are GeneralResponse or ResponseBody.
interface ShopifyConfiguratorService {

    @GET("shopify/subscription-configurator/{COUNTRY_CODE}")
    suspend fun getShopifySubConf(@Path("COUNTRY_CODE") countryCode: String): Response<ShopifyConfiguratorData>

    @GET("shopify/subscription/{SUB_ID}")
    suspend fun getShopifySub(@Path("SUB_ID") subscriptionId: String): Response<ShopifySubscriptionObject>

    @GET("shopify/subscription/next")
    suspend fun getNextSubscription(): Response<ShopifySubscriptionObject>

    @GET("shopify/payment-method/{ID}")
    suspend fun getPaymentMethod(@Path("ID") id: String): Response<ShopifyPaymentMethod>

    /**
     * Sends no body; the path id alone names the payment method.
     */
    @POST("shopify/payment-method/{ID}")
    suspend fun updatePaymentMethod(@Path("ID") paymentMethodId: String): Response<ShopifyPaymentMethod>

    @GET("shopify/address/{ADDRESS_ID}")
    suspend fun getAddress(@Path("ADDRESS_ID") addressId: String): Response<ShopifyShippingAddress>

    /**
     * The body's fields are whatever the caller encodes, and the body is passed on unchanged.
     */
    @POST("shopify/address/{ADDRESS_ID}")
    suspend fun editAddress(@Path("ADDRESS_ID") addressId: String, @Body requestBody: RequestBody): Response<ShopifyShippingAddress>

    @GET("shopify/additional-products/{COUNTRY_CODE}")
    suspend fun getAvailableAdditionalProducts(@Path("COUNTRY_CODE") countryCode: String): Response<List<AdditionalProduct>>

    /**
     * The country comes before the subscription id in the path; the two product updates share this
     * shape and differ only in their last segment.
     */
    @POST("shopify/{COUNTRY_CODE}/{SUB_ID}/additional-products")
    suspend fun updateShopifyAdditionalProducts(
        @Path("COUNTRY_CODE") countryCode: String,
        @Path("SUB_ID") subscriptionId: String,
        @Body requestBody: RequestBody
    ): Response<GeneralResponse>

    @POST("shopify/{COUNTRY_CODE}/{SUB_ID}/main-products")
    suspend fun updateShopifyMainProducts(
        @Path("COUNTRY_CODE") countryCode: String,
        @Path("SUB_ID") subscriptionId: String,
        @Body requestBody: RequestBody
    ): Response<GeneralResponse>

    @POST("shopify/subscription/{SUB_ID}/delivery")
    suspend fun updateDelivery(@Path("SUB_ID") subscriptionId: String, @Body requestBody: RequestBody): Response<GeneralResponse>

    @POST("shopify/subscription/{SUB_ID}/cancel")
    suspend fun cancelSubscription(@Path("SUB_ID") subscriptionId: String): Response<GeneralResponse>

    @GET("shopify/delivery-intervals")
    suspend fun getDeliveryIntervals(): Response<List<Interval>>

    @GET("shopify/orders")
    suspend fun getOrderHistory(): Response<ResponseBody>

    @GET("shopify/trial-pack/{COUNTRY_CODE}")
    suspend fun getShopifyTrialPackConf(@Path("COUNTRY_CODE") countryCode: String): Response<List<TrialPackSizeItem>>

    /**
     * Retrofit matches parameters by annotation, not by position, so putting the body before the
     * country code does not change the request.
     */
    @POST("shopify/checkout/{COUNTRY_CODE}")
    suspend fun checkoutShopifySubConf(@Body requestBody: RequestBody, @Path("COUNTRY_CODE") countryCode: String): Response<ShopifyCheckoutResponse>

    /**
     * The answer's checkout_url is the page ShopifyConfiguratorTrialPackActivity opens when this
     * response reaches it as a navigation event.
     */
    @POST("shopify/trial-pack/checkout/{COUNTRY_CODE}")
    suspend fun checkoutShopifyTrialPackConf(@Body requestBody: RequestBody, @Path("COUNTRY_CODE") countryCode: String): Response<ShopifyCheckoutResponse>

    /**
     * Sends no body; the subscription id in the path is the whole request.
     */
    @POST("shopify/ship-now/{SUB_ID}")
    suspend fun shipNow(@Path("SUB_ID") subscriptionId: String): Response<GeneralResponse>

    @GET("shopify/tracking/{ORDER_ID}")
    suspend fun trackingSummary(@Path("ORDER_ID") orderId: String): Response<TrackingSummary>

    @GET("shopify/product/{PRODUCT_ID}")
    suspend fun getProductInformation(@Path("PRODUCT_ID") productId: String): Response<ProductDetails>
}
