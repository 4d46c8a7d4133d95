/*
 * Pairs one reaction value with the number of times it was given.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub

import androidx.annotation.Keep

@Keep
data class FeedbackReactions(
    var reaction: Int?,
    var count: Int?
)
