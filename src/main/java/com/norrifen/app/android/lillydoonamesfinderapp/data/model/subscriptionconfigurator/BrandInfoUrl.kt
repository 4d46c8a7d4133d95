/*
 * Pairs a URL with a CSS string; @Keep stops code shrinking from removing or renaming the class.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import androidx.annotation.Keep

@Keep
data class BrandInfoUrl(val url: String?, val css: String?)
