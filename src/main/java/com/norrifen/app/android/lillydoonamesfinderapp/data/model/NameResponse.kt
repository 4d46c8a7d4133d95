/*
 * Holds one name entry with its ids, gender, partner dislike count, rating and creation time, all
 * nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class NameResponse(val id: Int?,
                        val name_id: Int?,
                        val name: String?,
                        val gender: String?,
                        val partner_dislikes: Int?,
                        var rating: Int?,
                        var created_at: String?) {
    override fun toString(): String {
        return "NameResponse(id=$id, name_id=$name_id, " +
                "name=$name, gender=$gender, " +
                "partner_dislikes=$partner_dislikes, " +
                "rating=$rating, created_at=$created_at)"
    }
}
