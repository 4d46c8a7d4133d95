package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Model do zamapowania zwracanych z API danych na obiekt PLZResponse
 */
@Keep
data class PLZResponse(
        val zip_code: String?,
        val distance: String?,
        val country_code: String?,
        val country_iso: String?
)
