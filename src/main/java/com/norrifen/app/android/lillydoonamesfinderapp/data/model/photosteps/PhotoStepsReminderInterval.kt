/*
 * Lists the repeat units a photo steps reminder allows, each carrying its lowercase string value.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PhotoStepsReminderInterval(val value: String) {
    /**
     * SerializedName makes Gson read and write the lowercase string rather than the constant name.
     */
    @SerializedName("day") DAY("day"),
    @SerializedName("week") WEEK("week"),
    @SerializedName("month") MONTH("month")
}
