/*
 * Describes one product type by its availability and nullable list of sizes.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ProductType(
    val type: String?,
    val is_available: Boolean?,
    val sizes: ArrayList<Size>?
)
