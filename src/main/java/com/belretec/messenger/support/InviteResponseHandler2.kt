package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InviteResponse
import com.google.gson.reflect.TypeToken as SingleValueHolder

/**
 * Adds no members of its own to SingleValueHolder for InviteResponse.
 */
class InviteResponseHandler2() : SingleValueHolder<InviteResponse>()
