/*
 * Pairs each screen with a tracking name; BOOKMARK's name is plural "bookmarks", unlike its
 * constant.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class TrackingScreen(val screenName: String) : Serializable {
    FEED("feed"),
    EXPLORE("explore"),
    SEARCH("search"),
    BOOKMARK("bookmarks"),
    DEEPLINK("deeplink"),
}
