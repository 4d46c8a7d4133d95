/*
 * Holds one photo album's data with every field nullable, even id; timestamps stay raw strings,
 * and type uses PhotoStepsAlbumType.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PhotoStepsAlbum(
    val id: String?,
    val name: String?,
    val image_url: String?,
    val type: PhotoStepsAlbumType?,
    val owner_id: String?,
    val join_key: String?,
    val update_at: String?,
    val created_at: String?,
    val is_partner_connected: Boolean?,
) : Serializable
