/*
 * Pairs a required gameResponse with a nullable list of matches.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class MatchesDataResponse(
    val gameResponse: GameResponse,
    val matches: ArrayList<NameSectionResponse>?
)
