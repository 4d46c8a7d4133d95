/*
 * Album kinds; @SerializedName fixes the JSON string Gson maps to each constant, and value repeats
 * that string for code, so both must change together.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
enum class PhotoStepsAlbumType(val value: String) : Serializable {
    @SerializedName("pregnancy")
    PREGNANCY("pregnancy"),
    @SerializedName("baby")
    BABY("baby"),
}
