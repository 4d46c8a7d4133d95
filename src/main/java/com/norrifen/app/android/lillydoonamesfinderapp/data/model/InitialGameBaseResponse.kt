/*
 * Groups a required GameResponse with an optional list of matches and a required, non-null
 * favourites list.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class InitialGameBaseResponse(
    val gameResponse: GameResponse,
    val matches: ArrayList<NameSectionResponse>?,
    val favourite: ArrayList<NameSectionResponse>
)
