/*
 * Groups a product's size, weight and amount as non-null display strings.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MainProdInfoData(val size: String,
                            val weight: String,
                            val amount: String)
