/*
 * Holds one comment on a feedback post: its author, text, user type and creation time, each of
 * which may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub

import androidx.annotation.Keep
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.UserType

@Keep
data class FeedbackComment(
    var id: Int?,
    var user_id: Int?,
    var admin_id: Int?,
    var author: String?,
    var text: String?,
    var user_type: UserType?,
    var created_at: String?
)
