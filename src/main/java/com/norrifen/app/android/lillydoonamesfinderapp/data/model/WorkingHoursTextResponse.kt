/*
 * Single nullable message; @Keep stops shrinking from renaming or removing it.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class WorkingHoursTextResponse(
    val message: String?
)
