package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Model do zamapowania zwracanych z API danych na obiekt PacketCreditCardConfirmation
 */
@Keep
data class PacketCreditCardConfirmation(
        val status: String?,
        val url: String?,
        val message: String?
)
