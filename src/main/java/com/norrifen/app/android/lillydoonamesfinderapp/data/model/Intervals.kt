/*
 * Holds an interval, an optional day count, a recommended flag and a mutable isPicked flag that
 * defaults to false.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class Intervals(
    val interval: Int,
    var isPicked: Boolean = false,
    val number_of_days: Int?,
    val is_recommended: Boolean
)
