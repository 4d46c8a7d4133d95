/*
 * Holds a game record in which status alone is var, so it can change after construction.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class GameData(
    val id: Int?,
    val owned_by_me: Boolean?,
    var status: Int?,
    val partner: GamePartner?
)
