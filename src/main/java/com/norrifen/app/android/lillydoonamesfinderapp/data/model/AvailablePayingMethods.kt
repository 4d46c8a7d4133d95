/*
 * Holds one list of paying-method strings for each of seven two-letter fields, all declared
 * non-nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class AvailablePayingMethods(
    val de: ArrayList<String>,
    val at: ArrayList<String>,
    val ch: ArrayList<String>,
    val fr: ArrayList<String>,
    val it: ArrayList<String>,
    val es: ArrayList<String>,
    val nl: ArrayList<String>
) {

}
