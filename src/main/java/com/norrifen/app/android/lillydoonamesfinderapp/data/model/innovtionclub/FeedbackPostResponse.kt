/*
 * Bundles one feedback post with its title, text, image URLs, reaction counts, comments and
 * optional poll, nesting the other model classes of this package.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Every field is nullable, so readers must handle absent lists and values.
 */
@Keep
data class FeedbackPostResponse(
    var id: Int?,
    var title: String?,
    var text: String?,
    var user_reaction: Int?,
    var created_at: String?,
    var image_urls: ArrayList<String>?,
    var reactions: ArrayList<FeedbackReactions>?,
    var comments: ArrayList<FeedbackComment>?,
    var poll: Poll?
)
