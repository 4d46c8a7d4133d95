/*
 * Holds one content wall article; every field is a var, so it can be reassigned after
 * construction.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class ContentWallArticleResponse(
    var id: String?,
    var url: String?,
    var icon_url: String?,
    var title: String?,
    var subtitle: String?,
    var category: String?,
    var expert_badge_url: String?,
    var modules: ArrayList<ArticleModule>,
    var is_saved: Boolean?,
    var image_url: String?,
    var reading_time: Int?,
    var is_sponsored: Boolean?,
    var contains_ads: Boolean?,
)
