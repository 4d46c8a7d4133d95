package com.belretec.messenger.support

import com.google.gson.reflect.TypeToken as SingleValueHolder
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NamesCountResponse

/**
 * SingleValueHolder fixed to NamesCountResponse. It adds no members.
 */
class NamesCountResponseType : SingleValueHolder<NamesCountResponse>()
