/*
 * Registration screen that inflates its form, shares a LoginViewModel with the hosting activity,
 * and hooks form controls and view model results to listener and observer objects. onCreateView
 * must run first because it sets binding. onViewCreated then uses binding to fill the salutation
 * selector, wire the toolbar, calendar and country buttons, and observe the email, registration
 * and loading state. Results of activities started through registerLauncher go to a
 * RegistrationCountryResult.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel
import kotlinx.coroutines.launch
import com.belretec.messenger.support.RegistrationBinding as ExpandedItemBinding

class RegistrationFragment : HiltInjectedFragmentAlt() {
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ExpandedItemBinding

    @JvmField val pendingRequests = ContentWallTracker(2)

    /**
     * LoginViewModel is shared with the login screen that opens this one (an activity in this
     * version: LoginActivity).
     */
    private val storeOwner by lazy(LazyThreadSafetyMode.NONE) { requireActivity() }

    /**
     * The store, creation extras and factory all come from the activity, so this resolves to the
     * activity's LoginViewModel instance.
     */
    private val viewModelLazy: Lazy<LoginViewModel> = createViewModelLazy(
        LoginViewModel::class,
        { storeOwner.viewModelStore },
        { storeOwner.defaultViewModelCreationExtras },
        { storeOwner.defaultViewModelProviderFactory }
    )

    /**
     * Registered while the fragment is constructed, as AndroidX requires registration before the
     * fragment is created.
     */
    @JvmField val registerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RegistrationCountryResult(28, this))

    /**
     * The first access calls requireActivity, so reading it before the fragment is attached throws
     * IllegalStateException.
     */
    val viewModel get() = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_settings_register, container, java.lang.Boolean.FALSE)
        var viewId = R.id.lyt_fragment_registration
        val form = view.findViewById<View>(viewId)
        if (form != null) {
            val formBinding = RegisterFormBinding.bind(form)
            val toolbar = view.findViewById<com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar>(R.id.toolbar)
            if (toolbar == null) {
                viewId = R.id.toolbar
            } else {
                // The root is cast to LinearLayout, so any other root type fails with
                // ClassCastException.
                val layout = view as LinearLayout
                val binding = ExpandedItemBinding(
                    layout,
                    formBinding, toolbar, 16)

                this.binding = binding

                return layout
            }
        }
        // viewId names the first missing view: the form layout if it was absent, otherwise the
        // toolbar.
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val str = requireContext().getString(R.string.privacy_policy)
        val string = requireContext().resources.getString(R.string.gdpr_text)

        val source = String.format(string, str)
        val target = "<font color='#00B2A9'>$str</font>"
        source.replace(str, target)

        val items = arrayListOf(
            *arrayOf(
                requireContext().getString(R.string.mr), requireContext().getString(R.string.mrs)
            )
        )
        (binding.form.sexSelector as LilButtonSelector).populate(items, RegistrationGenderListener(23, this), true, null)

        binding.toolbar.setLeftClickListener(RegistrationButtonsListener(this, 0))

        (binding.form.calendarIcon as Button).setOnClickListener(RegistrationButtonsListener(this, 1))

        val showCountryPickerButton = binding.form.showCountryPicker
        showCountryPickerButton.setOnClickListener(RegistrationButtonsListener(this, 2))

        viewModel.emailError.observe(viewLifecycleOwner, ViewStateObserver(this, 0))

        viewModel.registerError.observe(viewLifecycleOwner, ViewStateObserver(this, 1))

        viewModel.registerSuccess.observe(viewLifecycleOwner, ViewStateObserver(this, 2))

        // Runs in the fragment's lifecycleScope rather than the view's, so it is cancelled only
        // when the fragment is destroyed.
        lifecycleScope.launch { LoadPhotoCoroutine(this@RegistrationFragment).run() }

        viewModel.loadingState.observe(viewLifecycleOwner, ViewStateObserver(this, 3))
    }
}
