/*
 * Describes a post's poll; options, unlike every other field here, cannot be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class Poll(
    var post_id: Int?,
    var title: String?,
    var voted_option_id: Int?,
    var created_at: String?,
    var options: ArrayList<PollOptions>
)
