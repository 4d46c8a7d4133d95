/*
 * Describes a promotion from a coupon check, with Gson mapping each JSON key to a nullable field.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The is_valid property uses the JSON key as its Kotlin name.
 */
@Keep
data class Promotion(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("is_valid")
    val is_valid: Boolean?,

    @SerializedName("description")
    val description: String?
)
