/*
 * Holds the payment details section. It inflates its layout, keeps the selected items and the
 * country for callers, and forwards taps on the change button to a callback that callers can set.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.support.SizeSelectionItem
import com.belretec.messenger.support.SubscriptionPaymentViews
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode

class ConfigPaymentDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    var selectedItems: List<SizeSelectionItem>? = listOf()
    var country: CountryCode = CountryCode.DE
    var onPaymentChangeClicked: (() -> Unit)? = null
    val binding: SubscriptionPaymentViews =
        SubscriptionPaymentViews.inflate(LayoutInflater.from(context), this)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        with(binding){
            // The callback is read at tap time, so it can be assigned after construction. While it
            // is null, a tap does nothing.
            btnChange.setOnClickListener {
                onPaymentChangeClicked?.invoke()
            }

        }
    }
}
