/*
 * Captures the BadgeResponse type for Gson's generic deserialization.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BadgeResponse
import com.google.gson.reflect.TypeToken

class BadgeResponseTypeToken : TypeToken<BadgeResponse>()
