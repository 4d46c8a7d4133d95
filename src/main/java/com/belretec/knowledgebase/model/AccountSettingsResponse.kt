package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This wraps the settings payload under a required top-level data key.
 */
@JsonClass(generateAdapter = true)
data class AccountSettingsResponse(
    @Json(name = "data") val data: AccountSettingsResponseData
)
