/*
 * Groups a titled list of brands with a mutable selected flag that starts out false.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import java.util.ArrayList

data class ProductMainSection(
    val title: String?,
    val brandList: ArrayList<ProductBrandResponse>,
    var selected: Boolean = false
)
