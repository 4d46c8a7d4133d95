package com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0

/**
 * Each constant carries the same lowercase string in its annotation and its value.
 */
@Keep
enum class PhotoStepsReminderInterval(val value: String) {
    @AY0("day") DAY("day"),
    @AY0("week") WEEK("week"),
    @AY0("month") MONTH("month")
}
