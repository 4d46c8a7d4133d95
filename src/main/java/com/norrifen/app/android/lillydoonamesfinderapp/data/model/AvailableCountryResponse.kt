/*
 * Country record with nullable id, name and iso, implementing Serializable for Java serialization.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AvailableCountryResponse(
    val id: Int?,
    val name: String?,
    val iso: String?

) : Serializable {

}
