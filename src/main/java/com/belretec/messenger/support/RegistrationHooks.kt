package com.belretec.messenger.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

/*
 * Written for RegistrationFragment and ForgotPasswordFragment: the pieces they call that
 * are in no file, or only as cases of switch classes that stay out.
 */

/** The registration form of fragment_settings_register (RegisterFormBinding: the views its callers use). */
class RegisterFormBinding(
    @JvmField val root: View,
    @JvmField val sexSelector: LilButtonSelector,
    @JvmField val firstNameInput: TextInputEditText,
    @JvmField val lastNameInput: TextInputEditText,
    @JvmField val emailInput: TextInputEditText,
    @JvmField val passwordInput: TextInputEditText,
    @JvmField val countryInput: TextInputEditText,
    @JvmField val showCountryPicker: View,
    /** The register button (the name its callers give it). */
    @JvmField val calendarIcon: View
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = RegisterFormBinding(
            view, view.findViewById(R.id.sexSelector), view.findViewById(R.id.firstNameInput),
            view.findViewById(R.id.lastNameInput), view.findViewById(R.id.emailInput),
            view.findViewById(R.id.passwordInput), view.findViewById(R.id.countryInput),
            view.findViewById(R.id.showCountryPicker), view.findViewById(R.id.registerButton)
        )
    }
}

/** RegistrationFragment's binding (ExpandedItemBinding's type 16): the root, the form and the toolbar. */
class RegistrationBinding(@JvmField val root: LinearLayout, @JvmField val form: RegisterFormBinding, @JvmField val toolbar: LilToolbar, bindingType: Int)

/** SearchFilterHolder's case 23: the salutation picked (Mr, Mrs) sets the registration's gender. */
class RegistrationGenderListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: RegistrationFragment) : IntResultListener {
    override fun onResult(result: Int) {
        fragment.viewModel.isFemale = result == 1
    }
}

/** MultiCallbackAdapter's registration case: the country picked becomes the view model's and the form's country. */
class RegistrationCountryResult(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: RegistrationFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            fragment.viewModel.country = intent.getSerializableExtra("PickCountryActivityData") as? AvailableCountryResponse
            fragment.viewModel.country?.let { fragment.binding.form.countryInput.setText(it.name) }
        }
    }
}

/** A short toast of the text. */
fun Context.makeToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/** Opens home as the new task, as a login does. */
fun Fragment.startCommonActivity() {
    startActivity(Intent(requireContext(), HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}
