/*
 * One address entry with company, street, numeric zip, city, coordinates and working hours; every
 * field may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MondialAddressResponse(
    val id: String?,
    val company: String?,
    val street: String?,
    val zip: Int?,
    val city: String?,
    val lat: Double?,
    val long: Double?,
    val working_hours: ArrayList<WorkingHours>?
)
