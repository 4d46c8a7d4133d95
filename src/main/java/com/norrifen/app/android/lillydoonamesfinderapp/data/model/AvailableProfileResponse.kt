/*
 * Wraps one nullable count, so callers must handle its absence.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class AvailableProfileResponse(
    val count: Int?
) {

}
