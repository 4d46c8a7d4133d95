package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken to GeneralResponse values.
 */
class GeneralResponseCall :
    TypeToken<GeneralResponse>()
