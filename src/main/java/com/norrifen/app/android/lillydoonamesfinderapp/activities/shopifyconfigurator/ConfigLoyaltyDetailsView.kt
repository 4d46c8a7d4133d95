/*
 * Inflates the loyalty details layout into this ConstraintLayout and exposes its binding so
 * callers can fill the fields. It holds no other state or logic.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.support.ConfigLoyaltyDetailsViews

class ConfigLoyaltyDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    val binding: ConfigLoyaltyDetailsViews =
        ConfigLoyaltyDetailsViews.inflate(LayoutInflater.from(context), this)
}
