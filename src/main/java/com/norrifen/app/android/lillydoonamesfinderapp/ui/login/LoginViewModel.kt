/*
 * Validates the login, registration and password-reset forms and starts the matching requests.
 * Each entry point checks its inputs in a fixed order. On the first failure it posts one message
 * from the string resources to that form's error state and returns without touching loadingState.
 * Only after every check passes does it set loadingState to true. Login and registration then
 * continue in coroutines launched in viewModelScope, while the reset request runs through RxJava
 * and is kept in disposables. Registration also reads isFemale and country, which the screen must
 * set beforehand.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.login

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.LoginRepository as AuthRepository
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import com.belretec.messenger.support.isValidEmail
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AuthService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class LoginViewModel(
    internal val authRepository: AuthRepository
) : BaseViewModel() {

    val loginSuccess = MutableLoadingState<Any>()
    val registerSuccess = MutableLoadingState<Any>()
    val forgotPasswordError = MutableLoadingState<Event<String>>()

    /**
     * Sent as the gender field: true gives "f", false gives "m". Because the default is true, a
     * form that never sets it registers as "f".
     */
    var isFemale: Boolean = true

    internal val eventChannel = MutableSharedFlow<Function1<Any?, Unit>>()

    val emailFieldError = MutableLoadingState<String>()
    val passwordFieldError = MutableLoadingState<String>()
    val nameFieldError = MutableLoadingState<String>()

    val loginError = MutableLoadingState<Event<String>>()
    val countryError = MutableLoadingState<String>()

    val emailError = MutableLoadingState<String>()
    val registerError = MutableLoadingState<Event<String>>()

    /**
     * Must be set before register is called, or registration stops with the country error; its iso
     * value becomes the country_iso field.
     */
    var country: AvailableCountryResponse? = null

    @Suppress("ReturnCount")
    fun login(context: Context, username: String, password: String?) {

        // TextUtils.isEmpty treats only null and "" as empty, so a username of spaces passes this
        // check.
        if (TextUtils.isEmpty(username)) {
            loginError.value = Event(context.resources.getString(R.string.email_cannot_be_blank_login))
            return
        }

        // The password may be null; null and "" are both refused here with the same message.
        if (TextUtils.isEmpty(password)) {
            loginError.value = Event(context.resources.getString(R.string.password_weak_login))
            return
        }

        loadingState.value = Event(true)
        viewModelScope.launch {
            // this@LoginViewModel is needed because inside launch the plain this refers to the
            // CoroutineScope.
            performLogin(this@LoginViewModel, username, password)
        }
    }

    @Suppress("LongParameterList")
    fun register(
        context: Context,
        inputFirstName: String,
        inputLastName: String,
        inputRegisterEmail: String,
        inputRegisterPassword: String
    ) {
        // Checks run as first name, last name, email, password, then country, and only the first
        // failing one is reported.
        if (TextUtils.isEmpty(inputFirstName)) {
            registerError.value = Event(
                context.resources.getString(R.string.firstname_cannot_be_blank)
            )
            return
        }

        if (TextUtils.isEmpty(inputLastName)) {
            registerError.value = Event(
                context.resources.getString(R.string.lastname_cannot_be_blank)
            )
            return
        }

        if (TextUtils.isEmpty(inputRegisterEmail)) {
            registerError.value = Event(
                context.resources.getString(R.string.email_cannot_be_blank)
            )
            return
        } else if (!inputRegisterEmail.isValidEmail()) {
            // Format is checked only once the email is known to be non-empty, so a blank email
            // always gets the blank-email message.
            registerError.value = Event(context.resources.getString(R.string.norrifen_app_register_email_invalid))
            return
        }

        if (inputRegisterPassword.isEmpty()) {
            registerError.value = Event(
                context.resources.getString(R.string.password_cannot_be_blank)
            )
            return
        } else if (inputRegisterPassword.length < 6) {
            registerError.value = Event(
                context.resources.getString(R.string.password_weak)
            )
            return
        }

        if (country == null) {
            registerError.value = Event(
                context.resources.getString(R.string.address_country_cannot_be_empty)
            )
            return
        }

        loadingState.value = Event(true)
        // Every field is sent as a multipart form part; the values are the raw inputs, with no
        // trimming.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("email", inputRegisterEmail)
            .addFormDataPart("firstname", inputFirstName)
            .addFormDataPart("lastname", inputLastName)
            .addFormDataPart("password", inputRegisterPassword)
            .addFormDataPart("gender", if (isFemale) "f" else "m")
            .addFormDataPart("country_iso", country?.iso.toString())
            .build()

        viewModelScope.launch {
            registerCoroutine(
                this@LoginViewModel,
                requestBody
            )
        }
    }

    /**
     * Only the email is validated. storeValue is optional and adds a "store" part only when it is
     * non-null.
     */
    fun forgotPassword2(context: Context, inputEmail: String, storeValue: String?) {
        if (TextUtils.isEmpty(inputEmail)) {
            forgotPasswordError.value = Event(
                context.resources.getString(R.string.email_cannot_be_blank_login)
            )
            return
        }

        // The builder is left unbuilt so the optional store part can still be appended; build()
        // happens when the request is made.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("email", inputEmail)
        if (storeValue != null) {
            requestBody.addFormDataPart("store", storeValue)
        }

        loadingState.value = Event(true)
        // The request runs on the io scheduler and results arrive on the main
        // thread. Keeping the subscription in disposables lets it be disposed with the others.
        disposables.add(
            (authRepository.apiServiceProvider.createAuthService(null, null) as AuthService)
                .forgotPassword(requestBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loadingState.value = Event(false) },
                    { error ->
                        loadingState.value = Event(false)
                        // A failure clears loading and then posts the throwable's message as the
                        // reset error. A success only clears loading and posts nothing else.
                        forgotPasswordError.value = Event(error.message.toString())
                    }
                )
        )
    }
}
