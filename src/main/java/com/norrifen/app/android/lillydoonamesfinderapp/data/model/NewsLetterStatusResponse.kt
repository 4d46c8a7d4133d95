/*
 * Wraps a single nullable status string returned for a newsletter status query.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class NewsLetterStatusResponse(val status: String?){
    override fun toString(): String {
        return "NewsLetterStatusResponse(status=$status)"
    }
}
