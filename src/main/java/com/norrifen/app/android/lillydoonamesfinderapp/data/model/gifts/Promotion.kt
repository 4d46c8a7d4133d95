package com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0

/**
 * is_valid is nullable, so callers must handle null separately from false.
 */
@Keep
data class Promotion(
    @AY0("id")
    val id: Int?,

    @AY0("code")
    val code: String?,

    @AY0("is_valid")
    val is_valid: Boolean?,

    @AY0("description")
    val description: String?
)
