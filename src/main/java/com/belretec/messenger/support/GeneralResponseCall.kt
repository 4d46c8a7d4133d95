package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.google.gson.reflect.TypeToken as SingleValueHolder

/**
 * Fixes SingleValueHolder to GeneralResponse values.
 */
class GeneralResponseCall :
    SingleValueHolder<GeneralResponse>()
