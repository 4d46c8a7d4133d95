package com.norrifen.app.android.lillydoonamesfinderapp.data.model.midnightmadness

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Without a declared serialVersionUID, changing these fields alters the computed one, and
 * previously serialized instances no longer deserialize.
 */
@Keep
data class MidnightMadnessResponse(
    var id: Int?,
    var image_url: String?,
    var small_image_url: String?,
    var title: String?,
    var content: String?,
    var hint: String?,
    var action_caption: String?,
    var coupon_code: String?,
    var start_at: String?,
    var end_at: String?,
    // The dialog's button opens it (MidnightMadnessDialogFragment reads it; the model lacked it).
    var url: String? = null
) : Serializable
