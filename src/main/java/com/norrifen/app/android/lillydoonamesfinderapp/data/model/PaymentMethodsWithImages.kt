package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Model do zamapowania zwracanych z API danych na obiekt PaymentMethodsWithImages
 */
@Keep
data class PaymentMethodsWithImages(
        val de: ArrayList<MethodImages>,
        val at: ArrayList<MethodImages>,
        val ch: ArrayList<MethodImages>,
        val fr: ArrayList<MethodImages>,
        val it: ArrayList<MethodImages>,
        val es: ArrayList<MethodImages>,
        val nl: ArrayList<MethodImages>
)
