/*
 * Lets Moshi read and write android.net.Uri values as plain JSON strings in both directions.
 */
package com.belretec.messenger.network.adapter

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Serializes [Uri] by its string representation.
 */
object UriAdapter {
    @ToJson
    fun toJson(uri: Uri): String = uri.toString()

    @FromJson
    fun fromJson(string: String): Uri = Uri.parse(string)
}
