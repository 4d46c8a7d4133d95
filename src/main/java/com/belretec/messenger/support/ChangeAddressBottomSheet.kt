/*
 * Shows a bottom sheet with an address form, prefilled from a shipping address passed in the
 * arguments, and reports the user's choice to a listener host. onCreateView inflates the layout,
 * checks its required child views and stores them in binding. onViewCreated then reads binding, so
 * it must run after onCreateView has assigned it. Saving sends the form's current data to
 * onSheetConfirm, and closing calls onSheetClose.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belretec.messenger.support.AddressSheetBinding as ViewBindingHolder
import com.belretec.messenger.support.AddressBundleExtras as BundleExtras

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.AddressView

class ChangeAddressBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only once onCreateView finds every required view; reading it earlier throws because
     * it is lateinit.
     */
    lateinit var binding: ViewBindingHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_address_bottom_sheet, container, false)
        // Tracks the view that is checked, so a missing one can be reported by name
        var missingId = R.id.btn_close
        // Views are looked up in a fixed order: close, save, closeBtn, view_address. missingId is
        // moved forward before each lookup, so the exception names the first one absent; for
        // example, if btn_save is missing, the message carries its resource name.
        val btnClose = ViewBindings.findChildViewById(view, R.id.btn_close) as Button?
        if (btnClose != null) {
            missingId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById(view, R.id.btn_save) as Button?
            if (btnSave != null) {
                missingId = R.id.closeBtn
                // closeBtn only has to exist; it is not kept in the binding.
                if (ViewBindings.findChildViewById(view, R.id.closeBtn) as ImageView? != null) {
                    // The inflated layout's root itself is returned as the sheet's view.
                    val root = view as NestedScrollView
                    val addressView = ViewBindings.findChildViewById(view, R.id.view_address) as AddressView?
                    if (addressView != null) {
                        binding = ViewBindingHolder(root, btnClose, btnSave, addressView, 10)
                        return root
                    }
                    missingId = R.id.view_address
                }
            }
        }
        // Reached whenever any required view is absent; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            val shippingAddress = when {
                // API 33 and later read the address through BundleExtras, while older versions
                // read the "data" entry directly. There the safe cast yields null for a missing or
                // differently typed value, which leaves the form empty.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    BundleExtras.getShippingAddress(bundle)
                }
                else -> {
                    bundle.getSerializable("data") as? ShopifyShippingAddress
                }
            }
            shippingAddress?.let { model ->
                val addressView = binding.secondChild as AddressView
                addressView.setFirstName(model.first_name)
                addressView.setLastName(model.last_name)
                addressView.setStreetAndNumber(model.address1)
                addressView.setAdditionalAddress(model.address2)
                addressView.setZipCode(model.zip)
                addressView.setCity(model.city)
                // When country_iso is null, or toCountry gives null, both codes passed below are
                // null.
                val countryCode = model.country_iso?.toCountry()
                addressView.setCountry(
                    AvailableCountryResponse(
                        -1,
                        countryCode?.code,
                        countryCode?.code
                    )
                )
            }
        }
        (binding.thirdChild as Button).setOnClickListener {
            listenerHost().onSheetConfirm((binding.secondChild as AddressView).getData())
        }
        (binding.firstChild as Button).setOnClickListener {
            listenerHost().onSheetClose()
        }

    }

}
