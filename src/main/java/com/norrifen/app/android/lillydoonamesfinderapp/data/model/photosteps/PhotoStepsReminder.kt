/*
 * Carries one photo steps reminder; every field is nullable, and interval takes one of the enum's
 * repeat units.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps

import androidx.annotation.Keep

@Keep
data class PhotoStepsReminder(
    val user_id: String?,
    val album_id: String?,
    val interval_value: Int?,
    val interval: PhotoStepsReminderInterval?,
    val time: String?,
    val updated_at: String?,
    val next_notification_at: String?,
    val is_on: Int?,
    val id: Int?,
)
