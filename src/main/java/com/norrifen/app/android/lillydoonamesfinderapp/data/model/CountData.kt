/*
 * Carries a single nullable integer count.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class CountData(
    val count: Int?
)
