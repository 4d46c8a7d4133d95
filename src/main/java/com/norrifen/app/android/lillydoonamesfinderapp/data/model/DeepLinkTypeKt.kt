/*
 * Extension accessors read fixed keys from a deep link's params, giving null or false when params
 * is null.
 */
@file:JvmName("DeepLinkTypeKt")

package com.norrifen.app.android.lillydoonamesfinderapp.data.model

const val ALBUM_ID = "album_id"

private const val MODE = "mode"
private const val CODE = "code"
private const val BIRTH_DATE = "birthdate"

val DeepLinkType.albumId
    get() = params?.get(ALBUM_ID)

val DeepLinkType.code
    get() = params?.get(CODE)

fun DeepLinkType.hasBirthDate() = params?.get(MODE) == BIRTH_DATE
