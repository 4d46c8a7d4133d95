/*
 * Wraps one nullable id; @Keep stops R8 renaming or removing it.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MainProdResponse(
    val id: Int?
)
