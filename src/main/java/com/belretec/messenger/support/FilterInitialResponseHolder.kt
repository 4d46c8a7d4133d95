package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.FilterInitialResponse
import com.google.gson.reflect.TypeToken as SingleValueHolder

/**
 * Fixes SingleValueHolder's type parameter to FilterInitialResponse and adds no members.
 */
class FilterInitialResponseHolder : SingleValueHolder<FilterInitialResponse>()
