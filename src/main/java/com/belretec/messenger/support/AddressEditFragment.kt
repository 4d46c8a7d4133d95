/*
 * Holds a shipping-address form. onCreateView inflates the layout, looks up each required view in
 * a fixed order, and stores a FormBinding, throwing if any lookup fails. onActivityCreated then
 * attaches watchers to the five required inputs, sets the register button's click handler, styles
 * the button and prefills fields from the view model's shippingAddress. Because binding is
 * lateinit, onCreateView must run before onActivityCreated or updateRegisterButton, or the first
 * access throws.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.belretec.messenger.support.AddressViewLookup as MessageTimeFormatter
import com.belretec.messenger.support.AddressRegisterClick as ClickListenerLambda
import com.belretec.messenger.support.AddressTextWatcher as MultiTextWatcher

class AddressEditFragment : InjectedBaseFragment() {
    lateinit var binding: FormBinding
    val dispatchState = ListenerList(2)

    /**
     * The button is styled OFF if any of first name, last name, address, zip or city is empty, and
     * STANDARD otherwise. TextUtils.isEmpty treats null and zero-length text as empty, so text
     * made only of spaces counts as filled. For example, four fields filled and zip empty gives
     * OFF. The company input is not checked, so it never affects the style.
     */
    fun updateRegisterButton() {
        val binding = this.binding

        if (TextUtils.isEmpty(binding.firstNameInput.getText()) || TextUtils.isEmpty(
                binding.lastNameInput.getText()
            )
            || TextUtils.isEmpty(binding.addressInput.getText()) || TextUtils.isEmpty(binding.zipInput.getText()) || TextUtils.isEmpty(
                binding.cityInput.getText()
            )
        ) {
            ViewStyles.applyButtonStyle(ButtonStyle.OFF, binding.registerButton)
        } else {
            ViewStyles.applyButtonStyle(ButtonStyle.STANDARD, binding.registerButton)
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val binding = this.binding
        // Each required input gets its own watcher built with this fragment. The company input
        // gets none, which matches its absence from the emptiness check.
        binding.firstNameInput.addTextChangedListener(MultiTextWatcher(8, this))
        binding.lastNameInput.addTextChangedListener(MultiTextWatcher(8, this))
        binding.addressInput.addTextChangedListener(MultiTextWatcher(8, this))
        binding.zipInput.addTextChangedListener(MultiTextWatcher(8, this))
        binding.cityInput.addTextChangedListener(MultiTextWatcher(8, this))
        // This call comes before the prefill below, so it styles the button from the fields as
        // inflated. The setText calls that follow then notify the watchers attached above.
        updateRegisterButton()

        binding.registerButton.setOnClickListener(ClickListenerLambda(this, 8, binding))

        val viewModel = this.requireViewModel()
        val address = viewModel.shippingAddress
        // A null address leaves every field as inflated, and each null part is skipped on its own.
        // For example, an address with only a city fills just cityInput.
        if (address != null) {
            address.firstname?.let { binding.firstNameInput.setText(it) }
            address.lastname?.let { binding.lastNameInput.setText(it) }
            address.street?.let { binding.addressInput.setText(it) }
            address.zip?.let { binding.zipInput.setText(it) }
            address.city?.let { binding.cityInput.setText(it) }
            address.company?.let { binding.companyInput.setText(it) }
        }
    }

    /**
     * Inflates without attaching the view to the container, then resolves the required views one
     * by one. A FormBinding is built and stored only when every lookup succeeds.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_momlife_address, viewGroup, false)
        // Id of the first required view that could not be found
        var missingId = R.id.address
        val address =
            MessageTimeFormatter.findViewInChildren(view, R.id.address) as TextInputEditText?
        if (address != null) {
            // missingId is moved forward before each lookup, so at the throw it names the first
            // lookup that returned null. For example, if address and addressOptional are found but
            // city is not, the message names the city id.
            missingId = R.id.addressOptional
            val addressOptional =
                MessageTimeFormatter.findViewInChildren(view, R.id.addressOptional) as TextInputEditText?
            if (addressOptional != null) {
                missingId = R.id.city
                val city = MessageTimeFormatter.findViewInChildren(view, R.id.city) as TextInputEditText?
                if (city != null) {
                    missingId = R.id.countryDisabler
                    // countryDisabler, customerCountry and descText are only checked for presence
                    // and are not passed to the binding.
                    if (MessageTimeFormatter.findViewInChildren(view, R.id.countryDisabler) != null) {
                        missingId = R.id.customerCountry
                        if ((MessageTimeFormatter.findViewInChildren(view, R.id.customerCountry) as TextInputEditText?) != null) {
                            missingId = R.id.descText
                            if ((MessageTimeFormatter.findViewInChildren(view, R.id.descText) as TextView?) != null) {
                                missingId = R.id.firstName
                                val firstName =
                                    MessageTimeFormatter.findViewInChildren(view, R.id.firstName) as TextInputEditText?
                                if (firstName != null) {
                                    missingId = R.id.lastName
                                    val lastName =
                                        MessageTimeFormatter.findViewInChildren(view, R.id.lastName) as TextInputEditText?
                                    if (lastName != null) {
                                        missingId = R.id.plz
                                        val plz =
                                            MessageTimeFormatter.findViewInChildren(view, R.id.plz) as TextInputEditText?
                                        if (plz != null) {
                                            missingId = R.id.registerButton
                                            val registerButton =
                                                MessageTimeFormatter.findViewInChildren(view, R.id.registerButton) as Button?
                                            if (registerButton != null) {
                                                // The root cast to NestedScrollView throws
                                                // ClassCastException if the layout root is some
                                                // other view type.
                                                val binding =
                                                    FormBinding(view as NestedScrollView, address, addressOptional, city, firstName, lastName, plz, registerButton)
                                                this.binding = binding
                                                return view
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
