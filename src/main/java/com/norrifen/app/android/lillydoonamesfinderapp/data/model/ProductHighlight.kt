/*
 * Immutable pair of nullable icon and text strings.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ProductHighlight(
        val icon: String?,
        val text: String?
)
