package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import com.google.gson.reflect.TypeToken

/**
 * Holds one ArrayList of NameSectionResponse through TypeToken and adds no members.
 */
class NameSectionListType : TypeToken<ArrayList<NameSectionResponse>>()
