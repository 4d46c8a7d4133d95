package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NamesCountResponse
import com.google.gson.reflect.TypeToken

/**
 * TypeToken fixed to NamesCountResponse. It adds no members.
 */
class NamesCountResponseType : TypeToken<NamesCountResponse>()
