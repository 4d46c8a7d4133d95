package com.belretec.messenger.support

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap

// The notification arguments' parse, moved here from ViewNotificationHelper.kt so that the app
// models (pushnotification) build without the rest of that file.

/**
 * Unlike parseStringList, malformed JSON is not caught here and the exception reaches the caller.
 */
fun parseHashMap(hashMapArgs: String?): HashMap<String, Any>? {
    if (hashMapArgs == null) return null

    val type = object : TypeToken<HashMap<String, Any>>() {}.type
    return Gson().fromJson(hashMapArgs, type)
}
