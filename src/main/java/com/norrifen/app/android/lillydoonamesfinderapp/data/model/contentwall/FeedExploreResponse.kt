/*
 * Holds category choices, the selected category and its sections; every field is nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall

import androidx.annotation.Keep

@Keep
data class FeedExploreResponse(
    val categories: List<FeedCategory>?,
    val selected_category: FeedCategory?,
    var content: List<FeedExploreList>?,
)
