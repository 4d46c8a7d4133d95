/*
 * Carries a nullable count of matches, nested inside MatchesNumberResponse.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MatchesNumberDataResponse(val count: Int?)
