package com.belretec.messenger.support

import com.google.gson.reflect.TypeToken as Sg1
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FilterResponse

/**
 * Binds Sg1 to FilterResponse and adds no members of its own.
 */
class FilterResponseState : Sg1<FilterResponse>()
