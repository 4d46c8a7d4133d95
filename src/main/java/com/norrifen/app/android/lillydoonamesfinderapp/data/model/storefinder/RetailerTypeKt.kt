/*
 * Maps a text code to a RetailerType by exact, case-sensitive comparison.
 */
@file:JvmName("RetailerTypeKt")

package com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder

/**
 * For example, "online" gives ONLINE, while "Online" or an unknown code gives null.
 */
fun String.toRetailerType() = RetailerType.values().firstOrNull { it.type == this }
