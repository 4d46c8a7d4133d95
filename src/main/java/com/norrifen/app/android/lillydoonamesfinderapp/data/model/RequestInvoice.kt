/*
 * Holds only a nullable message and description, both plain strings.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class RequestInvoice(
    val message: String?,
    val description: String?
)
