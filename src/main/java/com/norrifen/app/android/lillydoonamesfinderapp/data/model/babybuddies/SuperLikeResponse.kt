/*
 * Wraps a super-like reply as a message plus optional result data.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.babybuddies

import androidx.annotation.Keep

@Keep
data class SuperLikeResponse(
    val message: String?,
    val data: SuperLikeResponseData?
)
