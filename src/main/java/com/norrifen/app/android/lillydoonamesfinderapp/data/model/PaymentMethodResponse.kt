package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Model do zamapowania zwracanych z API danych na obiekt PaymentMethodResponse
 */
@Keep
data class PaymentMethodResponse(
        val de: ArrayList<String>?,
        val at: ArrayList<String>,
        val ch: ArrayList<String>?,
        val fr: ArrayList<String>?,
        val it: ArrayList<String>,
        val es: ArrayList<String>?,
        val nl: ArrayList<String>?
)
