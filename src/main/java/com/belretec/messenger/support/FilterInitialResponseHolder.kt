package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FilterInitialResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type parameter to FilterInitialResponse and adds no members.
 */
class FilterInitialResponseHolder : TypeToken<FilterInitialResponse>()
