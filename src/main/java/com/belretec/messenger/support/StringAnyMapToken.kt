/*
 * Gson type token that keeps the generic HashMap<String, Any?> type for deserialization.
 */
package com.belretec.messenger.support

import java.util.HashMap
import com.google.gson.reflect.TypeToken

internal class StringAnyMapToken : TypeToken<HashMap<String, Any?>>()
