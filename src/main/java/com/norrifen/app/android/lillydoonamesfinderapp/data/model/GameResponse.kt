/*
 * Wraps an optional game payload with a message and a description.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class GameResponse(
    val message: String?,
    val description: String?,
    val data: GameData?
)
