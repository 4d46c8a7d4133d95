package com.belretec.messenger.support

import com.google.gson.reflect.TypeToken
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FilterResponse

/**
 * Binds TypeToken to FilterResponse and adds no members of its own.
 */
class FilterResponseState : TypeToken<FilterResponse>()
