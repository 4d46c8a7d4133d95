/*
 * Lets the user edit an address: a subscription's shipping address or the billing address, chosen
 * by the "fromSub" argument. onCreateView binds all required child views, or throws naming the
 * first one missing. onActivityCreated then fills the form, wires click handlers and observes the
 * view model's events. In shipping mode the form is filled from the settings view model and
 * shipping info is requested for the country; in billing mode the address is fetched and arrives
 * through formEvent. populateFields writes values into the views, syncFieldsToModel copies them
 * into ChangeAddressViewModel, and the submit button calls its update().
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changeadress.ChangeAddressViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubscriptionFragment : InjectableFragment() {
    /**
     * Set only in onCreateView; every method that reads it must run after the view is created.
     */
    lateinit var binding: FilterBinding
    /**
     * In subscription mode, holds the settings view model's shipping address, which may be null.
     */
    var shippingAddress: ShippingAddress? = null
    var isFromSub = false
    /**
     * The country last loaded or picked; updated by the subscription setup and by countryEvent.
     */
    var country: AvailableCountryResponse? = null
    private val viewModel by viewModels<ChangeAddressViewModel>()

    /**
     * Empties the company, street, zip and city fields and their view model values; first and last
     * name are left as they are.
     */
    fun clearFields() {
        binding.editText.setText("")
        binding.searchInput.setText("")
        binding.noteInput.setText("")
        binding.nameInput.setText("")
        viewModel.street = ""

        viewModel.city = ""
        viewModel.zip = ""
        viewModel.company = ""
    }

    /**
     * Passing true hides the four views. setShippingMethod passes its standard flag here, so the
     * standard method hides them.
     */
    fun setFieldsVisible(hideFields: Boolean) {
        binding.apply {
            if (hideFields) {
                divider.visibility = View.GONE
                progressView.visibility = View.GONE
                indicatorView.visibility = View.GONE
                footer.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
                progressView.visibility = View.VISIBLE
                indicatorView.visibility = View.VISIBLE
                footer.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Sets the radio pair and the container for one of two methods. Standard checks maleRadio and
     * hides the container and the four fields; otherwise femaleRadio is checked and both are
     * shown. Used to restore the settings view model's method.
     */
    fun setShippingMethod(standard: Boolean) {
        binding.apply {
            if (standard) {
                maleRadio.isChecked = true
                femaleRadio.isChecked = false
                container.visibility = View.GONE
            } else {
                maleRadio.isChecked = false
                femaleRadio.isChecked = true
                container.visibility = View.VISIBLE
            }
            setFieldsVisible(standard)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.change_adress_fragment, container, false)
        // Each lookup records its id first, so a missing child view is reported by name
        var id = R.id.addressAdditionInput
        // Any lookup that returns null leaves the run block early and falls through to the
        // exception, with id still naming that view.
        run {
            val addressAdditionInput = ViewBindings.findChildViewById<EditText>(view, R.id.addressAdditionInput) ?: return@run
            id = R.id.addressDisabler
            val addressDisabler = ViewBindings.findChildViewById<View>(view, R.id.addressDisabler) ?: return@run
            id = R.id.blankScreen
            val blankScreen = ViewBindings.findChildViewById<View>(view, R.id.blankScreen) ?: return@run
            id = R.id.changeAddress
            val changeAddress = ViewBindings.findChildViewById<Button>(view, R.id.changeAddress) ?: return@run
            id = R.id.cityDisabler
            val cityDisabler = ViewBindings.findChildViewById<View>(view, R.id.cityDisabler) ?: return@run
            id = R.id.cityInput
            val cityInput = ViewBindings.findChildViewById<LilEditText>(view, R.id.cityInput) ?: return@run
            id = R.id.countryDisabler
            val countryDisabler = ViewBindings.findChildViewById<View>(view, R.id.countryDisabler) ?: return@run
            id = R.id.customerCountry
            val customerCountry = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.customerCountry) ?: return@run
            id = R.id.firstNameInput
            val firstNameInput = ViewBindings.findChildViewById<LilEditText>(view, R.id.firstNameInput) ?: return@run
            id = R.id.lastnameInput
            val lastnameInput = ViewBindings.findChildViewById<LilEditText>(view, R.id.lastnameInput) ?: return@run
            id = R.id.letterArrov
            // Checked for presence only; the view is not passed to FilterBinding.
            ViewBindings.findChildViewById<ImageView>(view, R.id.letterArrov) ?: return@run
            id = R.id.pickCountryButton
            val pickCountryButton = ViewBindings.findChildViewById<View>(view, R.id.pickCountryButton) ?: return@run
            id = R.id.pickGLSBtnHolder
            val pickGLSBtnHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.pickGLSBtnHolder) ?: return@run
            id = R.id.pickGLSButton
            val pickGLSButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.pickGLSButton) ?: return@run
            id = R.id.pickMondialBtn
            val pickMondialBtn = ViewBindings.findChildViewById<RadioButton>(view, R.id.pickMondialBtn) ?: return@run
            id = R.id.pickMondialBtnHolder
            val pickMondialBtnHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.pickMondialBtnHolder) ?: return@run
            id = R.id.plzInput
            val plzInput = ViewBindings.findChildViewById<LilEditText>(view, R.id.plzInput) ?: return@run
            // The root must be a RelativeLayout; it is passed to FilterBinding in two positions.
            val root = view as RelativeLayout
            id = R.id.searchZipBtn
            val searchZipBtn = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.searchZipBtn) ?: return@run
            id = R.id.shippingMethodPickerHolder
            val shippingMethodPickerHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.shippingMethodPickerHolder) ?: return@run
            id = R.id.shippingWarningHolder
            val shippingWarningHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.shippingWarningHolder) ?: return@run
            id = R.id.shippingWarningText
            val shippingWarningText = ViewBindings.findChildViewById<TextView>(view, R.id.shippingWarningText) ?: return@run
            id = R.id.signIcon
            ViewBindings.findChildViewById<ImageView>(view, R.id.signIcon) ?: return@run
            id = R.id.streetAndNumberInput
            val streetAndNumberInput = ViewBindings.findChildViewById<LilEditText>(view, R.id.streetAndNumberInput) ?: return@run
            id = R.id.streetDisabler
            val streetDisabler = ViewBindings.findChildViewById<View>(view, R.id.streetDisabler) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar) ?: return@run
            id = R.id.warningText
            val warningText = ViewBindings.findChildViewById<TextView>(view, R.id.warningText) ?: return@run
            id = R.id.zipDisabler
            val zipDisabler = ViewBindings.findChildViewById<View>(view, R.id.zipDisabler) ?: return@run
            id = R.id.zipInput
            val zipInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.zipInput) ?: return@run
            id = R.id.zipPickerHolder
            val zipPickerHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.zipPickerHolder) ?: return@run
            binding = FilterBinding(
                root, addressAdditionInput, addressDisabler, blankScreen, changeAddress,
                cityDisabler, cityInput, countryDisabler, customerCountry, firstNameInput,
                lastnameInput, pickCountryButton, pickGLSBtnHolder, pickGLSButton, pickMondialBtn,
                pickMondialBtnHolder, plzInput, root, searchZipBtn,
                shippingMethodPickerHolder, shippingWarningHolder, shippingWarningText, streetAndNumberInput, streetDisabler,
                toolbar, warningText, zipDisabler, zipInput, zipPickerHolder
            )
            return root
        }
        // Reached only when a lookup failed; getResourceName turns the recorded id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private val helper = ContentWallTracker(2)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Requires an arguments bundle; the !! throws NullPointerException when the fragment has
        // none.
        isFromSub = arguments!!.getBoolean("fromSub")
        val blankScreen = binding.blankScreen
        if (isFromSub) {
            // A missing subId becomes an empty string.
            viewModel.subId = arguments?.getString("subId")?: ""
            binding.toolbar.title = getString(R.string.shipping_address)
            binding.switchFirst.text = getString(R.string.only_shipping_address_for_this_subscription_will_change)
        }
        if (isFromSub) {
            blankScreen.visibility = View.GONE
            // With no stored address the form stays empty and no shipping info is requested, but
            // shippingAddress and country below are still set, to null.
            val shippingAddress = getSettingsViewModel().shippingAddress
            if (shippingAddress != null) {
                populateFields(
                    true,
                    shippingAddress.firstname,
                    shippingAddress.lastname,
                    shippingAddress.street,
                    shippingAddress.city,
                    shippingAddress.zip,
                    shippingAddress.country,
                    shippingAddress.company,
                    shippingAddress.shop_identifier?: ""
                )
                val model = viewModel
                val iso = shippingAddress.country?.iso
                if (iso != null) {
                    // Runs on the io scheduler and delivers on the main thread. On success it
                    // posts shippingEvent, which reveals shippingMethodPickerHolder; errors are
                    // dropped and the picker stays as it was.
                    val disposable = model.contentRepository.contentService.getShippingInfo(iso)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { shippingInfo -> model.shippingEvent.value = Event(shippingInfo) },
                            { _ -> }
                        )
                    // Adding the subscription to the view model's compositeDisposable ties its
                    // disposal to that container.
                    model.compositeDisposable.add(disposable)
                }
            }

            this.shippingAddress = shippingAddress
            country = shippingAddress?.country
            // A null country or iso makes the expression null, which is not == true, so
            // bottomLayout is hidden; only an iso matching "fr" shows it.
            if (country?.iso?.let { StringUtils2.equals(it, "fr" , true) } == true) {
                binding.bottomLayout.visibility = View.VISIBLE

                // "standard" restores the standard method; any other stored value selects the
                // alternative.
                if (StringUtils2.equals(getSettingsViewModel().shippingMethod, "standard" , true)) {
                    setShippingMethod(true)
                } else {
                    setShippingMethod(false)
                }
            } else binding.bottomLayout.visibility = View.GONE
        } else {
            val model = viewModel
            // The loadingEvent observer shows blankScreen over the form until either callback
            // posts false.
            model.loadingEvent.value = Event(true)
            val disposable = model.contentRepository.contentService.getBillingAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { address ->
                        model.loadingEvent.value = Event(false)
                        // formEvent feeds populateFields in billing mode, which also posts the
                        // address's country to the parent view model, so the address must carry a
                        // country.
                        model.formEvent.value = Event(address)
                    },
                    { error ->
                        model.loadingEvent.value = Event(false)
                        model.errorEvent.value = Event(error.message)
                    }
                )
            model.compositeDisposable.add(disposable)
            // bottomLayout is hidden for the billing address whatever its country.
            binding.bottomLayout.visibility = View.GONE
        }
        binding.apply {
            toolbar.setLeftClickListener { requireActivity().onBackPressed() }
            // These two handlers only flip the radio pair; container and the four fields change
            // only when rightPanel is clicked.
            radioGroupLayout.setOnClickListener { maleRadio.isChecked = true; femaleRadio.isChecked = false }
            optionsLayout.setOnClickListener { maleRadio.isChecked = false; femaleRadio.isChecked = true }
            // Applies the state chosen by the radios, matching
            // setShippingMethod(!femaleRadio.isChecked): with femaleRadio unchecked this means
            // standard, which hides container and the four fields.
            rightPanel.setOnClickListener {
                if (!femaleRadio.isChecked) {
                    maleRadio.isChecked = true
                    femaleRadio.isChecked = false
                    container.visibility = View.GONE
                    setFieldsVisible(true)
                } else {
                    maleRadio.isChecked = false
                    femaleRadio.isChecked = true
                    container.visibility = View.VISIBLE
                    setFieldsVisible(false)
                }
            }
            // In subscription mode separatorView gets no click handler, and spacer is shown
            // instead.
            if (!isFromSub) separatorView.setOnClickListener { maleRadio.isChecked = false; femaleRadio.isChecked = true }
            else spacer.visibility = View.VISIBLE

            // subId is read again at submit. The method sent is "standard" when maleRadio is
            // checked and "relay" otherwise, and isShippingProm marks a subscription edit.
            submitButton.setOnClickListener {
                viewModel.subId = arguments?.getString("subId")?: ""
                viewModel.shippingMethod = if (maleRadio.isChecked) "standard" else "relay"
                viewModel.isShippingProm = isFromSub
                viewModel.update()
            }

        }


        viewModel.loadingEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { isLoading ->
                binding.blankScreen.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorMessage ->
                binding.warningText.apply {
                    // A null or blank message hides warningText, so posting an empty error clears
                    // a previous warning.
                    visibility = if(errorMessage.isNullOrBlank()) View.GONE else View.VISIBLE
                    text = errorMessage
                }
            }
        }

        // Stores the picked country and shows its name in emailInput, which holds the country name
        // throughout this form.
        viewModel.countryEvent.observe(viewLifecycleOwner) {
            val country = it.getContentIfNotHandled() ?: return@observe

            this.country = country
            binding.emailInput.setText(country.name)
        }
        viewModel.shippingEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                binding.shippingMethodPickerHolder.visibility =
                    View.VISIBLE
            }
        }
        viewModel.stateEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                clearFields()
            }
        }
        // The parent's selected country also fills emailInput and makes it non-focusable with no
        // cursor, so the field cannot be typed into.
        getParentViewModel().selectedCountry.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { country ->
                binding.emailInput.apply {
                    setText(country?.name)
                    isFocusable = false
                    setCursorVisible(false)
                    isFocusableInTouchMode = false
                }
            }
        }
        viewModel.formEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { address ->
                populateFields(
                    false,
                    address.firstname,
                    address.lastname,
                    address.street,
                    address.city,
                    address.zip,
                    address.country,
                    address.company,
                    address.shop_identifier ?: ""
                )
            }
        }
        viewModel.labelEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { label -> binding.switchFirst.text = label }
        }
        // After a successful save the fields are cleared before the screen is left.
        viewModel.savedEvent.observe(viewLifecycleOwner) { success ->
            success.getContentIfNotHandled() ?: return@observe
            clearFields()
            requireActivity().onBackPressed()
        }

        // Any navigation event from the settings view model closes this screen; its content is not
        // used.
        getSettingsViewModel().navigationEvent.observe(viewLifecycleOwner) { path ->
            path.getContentIfNotHandled() ?: return@observe
            requireActivity().onBackPressed()
        }
    }

    /**
     * Writes the given values into the views, then syncFieldsToModel copies them to the view
     * model. With isFromShipping false the country is also posted to the parent's selectedCountry,
     * and a null country then throws. countryId is country?.id.toString(), so a null country gives
     * the string "null".
     */
    fun populateFields(
        isFromShipping: Boolean,
        firstName: String?,
        lastname: String?,
        address: String?,
        city: String?,
        zipCode: String?,
        country: AvailableCountryResponse?,
        company: String?,
        shopId: String?
    ) {
        binding.apply {
            firstNameInput.setText(firstName)
            lastnameInput.setText(lastname)
            editText.setText(company)
            searchInput.setText(address)
            noteInput.setText(zipCode)
            nameInput.setText(city)
            emailInput.setText(country?.name)

            if (!isFromShipping) {
                getParentViewModel().selectedCountry.value = Event(country!!)
            }
            viewModel.run {
                this.shopIdentifier = shopId
                this.countryId = country?.id.toString()
            }
            syncFieldsToModel()
        }
    }

    /**
     * Copies the form into the view model: searchInput is the street, nameInput the city,
     * noteInput the zip and editText the company. In subscription mode the shipping method comes
     * from the settings view model, not from the radios.
     */
    fun syncFieldsToModel() {
        viewModel.firstName = binding.firstNameInput.text
        viewModel.lastName = binding.lastnameInput.text
        viewModel.street = binding.searchInput.text


        viewModel.city = binding.nameInput.text
        viewModel.zip = binding.noteInput.text
        viewModel.company = binding.editText.text.toString()
        if (isFromSub) viewModel.shippingMethod = getSettingsViewModel().shippingMethod
    }
}
