/*
 * Holds announcement content and a show-once flag; every field may be null, and the class is
 * Serializable so instances can be passed whole.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Announcement(
    val identifier: String?,
    val image: String?,
    val headline: String?,
    val text: String?,
    val button_text: String?,
    val show_once: Boolean?
): Serializable
