package com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0
import java.io.Serializable

/**
 * Java serialization stores the constant name, not value.
 */
@Keep
enum class PhotoStepsAlbumType(val value: String) : Serializable {
    @AY0("pregnancy")
    PREGNANCY("pregnancy"),
    @AY0("baby")
    BABY("baby"),
}
