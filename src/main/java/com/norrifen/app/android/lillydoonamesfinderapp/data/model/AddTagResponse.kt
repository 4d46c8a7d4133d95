/*
 * Carries a message and a date list whose elements are untyped.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class AddTagResponse(
    val message: String?,
    val date: ArrayList<Any>?
)
