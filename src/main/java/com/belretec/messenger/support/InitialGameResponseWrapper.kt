package com.belretec.messenger.support

import com.google.gson.reflect.TypeToken as SingleValueHolder
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InitialGameBaseResponse

/**
 * Holds one InitialGameBaseResponse and adds no behaviour of its own.
 */
class InitialGameResponseWrapper : SingleValueHolder<InitialGameBaseResponse>()
