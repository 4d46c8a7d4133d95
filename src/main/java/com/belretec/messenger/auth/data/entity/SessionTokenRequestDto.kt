/*
 * Holds the session-token request body; the Kotlin property notificationsData maps to the JSON key
 * pushNotification, and the nested device block defaults platform to "android" when omitted.
 */
package com.belretec.messenger.auth.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SessionTokenRequestDto(
    @Json(name = "messengerToken") val messengerToken: String,
    @Json(name = "previousSessionToken") val previousSessionToken: String?,
    @Json(name = "pushNotification") val notificationsData: NotificationsDataDto?
) {

    @JsonClass(generateAdapter = true)
    class NotificationsDataDto(
        @Json(name = "deviceToken") val deviceToken: String,
        @Json(name = "platform") val platform: String = "android"
    )
}
