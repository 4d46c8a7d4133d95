/*
 * Holds one legal text as nullable metadata strings plus a non-null list of ArticleModule entries.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts

import androidx.annotation.Keep
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule

@Keep
data class LegalTextsResponse(
    var id: String?,
    var url: String?,
    var title: String?,
    var subtitle: String?,
    var category: String?,
    var expert_badge_url: String?,
    var modules: ArrayList<ArticleModule>
)
