/*
 * Pairs a sub-category with its content items; items can be reassigned, and either may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall

import androidx.annotation.Keep
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem

@Keep
data class FeedExploreList(
    val sub_category: FeedSubCategory?,
    var items: List<ContentWallItem>?,
)
