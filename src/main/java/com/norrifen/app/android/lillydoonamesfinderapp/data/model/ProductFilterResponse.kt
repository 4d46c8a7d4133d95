/*
 * Holds a nullable title with a nullable list of plain String entries.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Either field may be null, so a missing list differs from an empty one.
 */
@Keep
data class ProductFilterResponse(
        val title: String?,
        val products: ArrayList<String>?
) {
}
