/*
 * Pairs an optional method name with a list of image strings.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MethodImages(
    val method: String?,
    val images: ArrayList<String>
)
