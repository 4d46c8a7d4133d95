package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Model do zamapowania zwracanych z API danych na obiekt PartnerCode
 */
@Keep
    data class PartnerCode(
            val code: String?
    )
