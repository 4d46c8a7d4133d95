/*
 * Pairs a filter with a names count, which is zero unless given.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class FilterInitialResponse(val filterResponse: FilterResponse, val namesCount: Int = 0)
