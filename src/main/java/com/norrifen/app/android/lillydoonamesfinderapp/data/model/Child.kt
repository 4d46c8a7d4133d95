/*
 * Holds a child's name and birthdate, both optional and mutable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class Child(var name: String?, var birthdate: Long?)
