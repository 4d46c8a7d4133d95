/*
 * Pairs the user's content-wall preferences with their user type; both nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ContentWallPreferencesResponse(
    val preferences: ContentWallPreference?,
    val user_type: UserType?
)
