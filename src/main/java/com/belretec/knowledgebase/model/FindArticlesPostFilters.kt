/*
 * Optional search filters by pin state and tags, both defaulting to null; PinState maps the JSON
 * strings PINNED and UNPINNED to its constants.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindArticlesPostFilters(
    @Json(name = "pinState") val pinState: PinState? = null,
    @Json(name = "tags") val tags: List<String>? = null
) {
    enum class PinState(val value: String) {
        @Json(name = "PINNED") PINNED("PINNED"),
        @Json(name = "UNPINNED") UNPINNED("UNPINNED");
    }
}
