package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse

/**
 * Fixes SingleValueHolder to GeneralResponse values.
 */
class GeneralResponseCall :
    SingleValueHolder<GeneralResponse>()
