/*
 * Pairs a list of name entries with badge data in one response.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class GameInitialResponse(
    val gameNameResponse: ArrayList<GameNameResponse>,
    val badgeResponse: BadgeResponse
)
