/*
 * Groups a nullable list of NameResponse entries under a nullable gender value.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class NameSectionResponse(val gender: String?, val data: ArrayList<NameResponse>?){
    override fun toString(): String {
        return "NameSectionResponse(gender=$gender, data=$data)"
    }
}
