/*
 * Carries one nullable Boolean, so a null open value stays distinct from false.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class IsOpenResponse(
    val open: Boolean?
)
