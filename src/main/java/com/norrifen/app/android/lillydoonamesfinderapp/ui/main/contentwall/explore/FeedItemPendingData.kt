package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedCategory
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedExploreResponse

/** Written for the build: the explore answer for [category], which the explore screen shows. */
data class FeedItemPendingData(val response: FeedExploreResponse, val category: FeedCategory)
