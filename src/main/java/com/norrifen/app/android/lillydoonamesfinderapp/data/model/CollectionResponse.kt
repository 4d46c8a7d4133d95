/*
 * Describes a design collection: title, subtitle, description, footer, limited flag and its list
 * of designs, all nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class CollectionResponse(
    val title: String?,
    val is_limited: Boolean?,
    val designs: ArrayList<DesignGeneral>?,
    val subtitle: String?,
    val description: String?,
    val footer: FooterResponse?
)
