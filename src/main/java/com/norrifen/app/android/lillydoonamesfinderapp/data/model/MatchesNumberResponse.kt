/*
 * Pairs a nullable message with nullable count data, so callers must null-check both.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MatchesNumberResponse(val message: String?,
                                 val data: MatchesNumberDataResponse?)
