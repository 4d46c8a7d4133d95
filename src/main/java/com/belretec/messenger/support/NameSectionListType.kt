package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import com.google.gson.reflect.TypeToken as SingleValueHolder

/**
 * Holds one ArrayList of NameSectionResponse through SingleValueHolder and adds no members.
 */
class NameSectionListType : SingleValueHolder<ArrayList<NameSectionResponse>>()
