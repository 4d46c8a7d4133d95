/*
 * Describes one stored photo; every field is nullable, and created_at stays an unparsed string.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PhotoStepsImage(
    val id: String?,
    val url: String?,
    val key: String?,
    val author_id: String?,
    val created_at: String?,
) : Serializable
