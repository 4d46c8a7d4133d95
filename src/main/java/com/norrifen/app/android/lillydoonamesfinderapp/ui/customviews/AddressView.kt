package com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText

// Written (not in the tree): the address form of ChangeAddressBottomSheet, with the
// members the sheet calls and showRequiredErrors, the empty-field checks of the tree's other sheet
// version (AddressConfirmClickListener), for its confirm.
class AddressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val firstNameInput: LilEditText
    private val lastNameInput: LilEditText
    private val streetInput: LilEditText
    private val additionalInput: LilEditText
    private val zipInput: LilEditText
    private val cityInput: LilEditText
    private var country: AvailableCountryResponse? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_address, this)
        firstNameInput = findViewById(R.id.et_first_name)
        lastNameInput = findViewById(R.id.et_last_name)
        streetInput = findViewById(R.id.et_street)
        additionalInput = findViewById(R.id.et_additional_address)
        zipInput = findViewById(R.id.et_zip)
        cityInput = findViewById(R.id.et_city)
    }

    fun setFirstName(value: String?) = firstNameInput.setText(value)
    fun setLastName(value: String?) = lastNameInput.setText(value)
    fun setStreetAndNumber(value: String?) = streetInput.setText(value)
    fun setAdditionalAddress(value: String?) = additionalInput.setText(value)
    fun setZipCode(value: String?) = zipInput.setText(value)
    fun setCity(value: String?) = cityInput.setText(value)

    fun setCountry(value: AvailableCountryResponse) {
        country = value
    }

    /** What the form holds now, in the shop's address (no id or company: the sheet edits neither). */
    fun getData(): ShopifyShippingAddress = ShopifyShippingAddress(
        null, firstNameInput.text.trim(), lastNameInput.text.trim(), streetInput.text.trim(),
        additionalInput.text.trim(), null, cityInput.text.trim(), zipInput.text.trim(), country?.iso
    )

    /** Marks each empty required field with its message; true when none is empty. */
    fun showRequiredErrors(): Boolean {
        val required = listOf(
            firstNameInput to R.string.address_firstname_cannot_be_empty,
            lastNameInput to R.string.address_lastname_cannot_be_empty,
            streetInput to R.string.address_street_cannot_be_empty,
            zipInput to R.string.address_zip_cannot_be_empty,
            cityInput to R.string.address_city_cannot_be_empty
        )
        var valid = true
        for ((input, message) in required) {
            if (input.text.isBlank()) {
                input.showError(context.getString(message))
                valid = false
            } else {
                input.hideError()
            }
        }
        return valid
    }
}
