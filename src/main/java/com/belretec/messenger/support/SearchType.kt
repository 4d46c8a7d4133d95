/*
 * Serializable search kinds, each paired with a lowercase typeName string.
 */
package com.belretec.messenger.support

import kotlinx.serialization.Serializable

@Serializable
enum class SearchType(val typeName: String) {
    STANDARD("standard"),
    CUSTOM("custom");
}
