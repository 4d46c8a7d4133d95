/*
 * Immutable holder pairing an APP value with an integer image id and a name.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class AppBundle(
    val app: APP,
    val imageId: Int,
    val name: String,
)
