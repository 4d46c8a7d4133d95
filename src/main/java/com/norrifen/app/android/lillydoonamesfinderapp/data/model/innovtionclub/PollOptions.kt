/*
 * Holds one poll choice as a nullable id and its display text.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub

import androidx.annotation.Keep

@Keep
data class PollOptions(
    var id: Int?,
    var text: String?
)
