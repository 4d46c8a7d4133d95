package com.belretec.messenger.support

import com.google.gson.reflect.TypeToken as SingleValueHolder
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse

/**
 * Holds one ArrayList of NameSectionResponse through SingleValueHolder and adds no members.
 */
class NameSectionListType : SingleValueHolder<ArrayList<NameSectionResponse>>()
