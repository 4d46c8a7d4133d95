/*
 * Holds a profile form's fields as one mutable data class. It has a no-argument default and a
 * companion that turns it to and from a JSON string, so the whole request can be passed around as
 * text.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import com.google.gson.Gson
import java.io.File

data class CreateBBProfileRequest(
        var name: String,
        var iso: String?,
        var latitude: Float?,
        var longitude: Float?,
        var zip: String?,
        var radius: Int?,
        var description: String?,
        var birthdate: Long?,
        var birthTermin: Long?,
        var is_pregnant: Boolean?,
        var inspiration: String?,
        var motto: String?,
        var annoying: String?,
        var images: ArrayList<File>,
        var children : ArrayList<Int>,
        var targets : ArrayList<Int>,
        var attributes : ArrayList<Int>,
        var removedPhotos: ArrayList<Int>,
)
{
        /**
         * Defaults give every nullable field a non-null value: empty strings, zero coordinates and
         * dates, and not pregnant, with "-1" and -1 marking zip and radius as unset.
         */
        constructor() : this("","",0f,0f,"-1",-1,"", 0, 0,
        false,"","","", arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())

        companion object {
                // JSON round trip through the bundled serializer
                fun from(data: String?): CreateBBProfileRequest? = data?.let { Gson().fromJson(it, CreateBBProfileRequest::class.java) as CreateBBProfileRequest }
                fun to(data: CreateBBProfileRequest): String = Gson().toJson(data)
        }
}
