/*
 * Holds the session-token response, whose JSON key sessionToken maps to token.
 */
package com.belretec.messenger.auth.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SessionTokenResponseDto(
    @Json(name = "sessionToken") val token: String
)
