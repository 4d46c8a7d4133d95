package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written: the binding that ConfigPaymentDetailsView inflates into itself, missing from
// the tree; only the view it uses (the change button) is looked up.
class SubscriptionPaymentViews(private val rootView: ViewGroup, val btnChange: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates config_payment_details_view (a merge layout) into [parent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SubscriptionPaymentViews {
            inflater.inflate(R.layout.config_payment_details_view, parent)
            val button = ViewBindings.findChildViewById<Button>(parent, R.id.btnChange)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(R.id.btnChange))
            return SubscriptionPaymentViews(parent, button)
        }
    }
}
