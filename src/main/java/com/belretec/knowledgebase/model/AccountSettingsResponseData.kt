package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * It holds the accountSettings object, which is required; absence or null fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AccountSettingsResponseData(
    @Json(name = "accountSettings") val accountSettings: AccountSettings
)
