/*
 * Request body carrying a name, email, due date, pregnancy week and a full postal address, all as
 * strings.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MomlifeRequest(
    var name: String,
    var email: String,
    var dueDate: String,
    var pregnancyWeek: String,
    var firstname: String,
    var lastname: String,
    var street: String,
    var streetAdition: String,
    var city: String,
    var zip: String,
    var countryIso: String
) {
    /**
     * The no-argument constructor sets all eleven fields to empty strings, to be filled later
     * through the var properties.
     */
    constructor() :
            this("", "", "", "", "", "", "", "", "", "", "")
}
