/*
 * Groups content data entries under an id, type and position; only the list is non-null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ContentResponse(
    val id: Int?,
    val type: Int?,
    val position: Int?,
    val data: ArrayList<ContentData>
)
