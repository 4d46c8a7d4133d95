package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InviteResponse
import com.google.gson.reflect.TypeToken

/**
 * Adds no members of its own to TypeToken for InviteResponse.
 */
class InviteResponseTypeToken() : TypeToken<InviteResponse>()
