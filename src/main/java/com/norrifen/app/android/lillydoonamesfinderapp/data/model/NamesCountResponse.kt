/*
 * Pairs a nullable message with a nullable CountData payload for a count response.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class NamesCountResponse(val message: String?, val data: CountData?) {
    override fun toString(): String {
        return "NamesCountResponse(message=$message, data=$data)"
    }
}
