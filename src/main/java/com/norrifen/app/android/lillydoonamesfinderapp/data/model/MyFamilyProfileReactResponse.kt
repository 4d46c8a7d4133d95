/*
 * Holds a response that pairs a nullable message with a nullable ReactData payload.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MyFamilyProfileReactResponse(val message: String?, val data: ReactData?) {
    override fun toString(): String {
        return "MyFamilyProfileReactResponse(message=$message, data=$data)"
    }
}
