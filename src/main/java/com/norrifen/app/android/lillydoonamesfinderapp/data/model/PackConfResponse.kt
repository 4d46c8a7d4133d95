package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Model do zamapowania zwracanych z API danych na obiekt PacketConfigurationResponse
 */
@Keep
data class PackConfResponse(
        val brands: ArrayList<BrandTPResponse>?,
        val sizes: ArrayList<ConfSize>?,
        val subscription_prices: TPPricesResponse?,
        val payment_methods: PaymentMethodResponse?,
        val prices: TPPrices,
        val payment_method_with_images: PaymentMethodsWithImages?
)
