package com.norrifen.app.android.lillydoonamesfinderapp.ui.login

import com.belretec.messenger.support.ErrorParser
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.ThrowableWrapper
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AuthService
import okhttp3.RequestBody

// Written: the login and register calls LoginViewModel starts, missing from the tree.
// Login goes through a basic-auth AuthService (createAuthService(email, password)), whose
// interceptor keeps the access token the answer carries.

/** Posts the logged-in user to loginSuccess, or the server's message to loginError. */
suspend fun performLogin(viewModel: LoginViewModel, username: String, password: String?) {
    try {
        val service = viewModel.authRepository.apiServiceProvider.createAuthService(username, password) as AuthService
        val response = service.login()
        viewModel.loadingState.value = Event(false)
        val user = response.body()?.data
        if (response.isSuccessful && user != null) {
            viewModel.loginSuccess.value = user
        } else {
            viewModel.loginError.value = Event(ErrorParser.parseError(response).message)
        }
    } catch (e: Exception) {
        viewModel.loadingState.value = Event(false)
        viewModel.loginError.value = Event(ThrowableWrapper(e).error.message)
    }
}

/** Posts the register answer to registerSuccess, or the server's message to registerError. */
suspend fun registerCoroutine(viewModel: LoginViewModel, requestBody: RequestBody) {
    try {
        val service = viewModel.authRepository.apiServiceProvider.createAuthService(null, null) as AuthService
        val response = service.register(requestBody)
        viewModel.loadingState.value = Event(false)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            viewModel.registerSuccess.value = body
        } else {
            viewModel.registerError.value = Event(ErrorParser.parseError(response).message)
        }
    } catch (e: Exception) {
        viewModel.loadingState.value = Event(false)
        viewModel.registerError.value = Event(ThrowableWrapper(e).error.message)
    }
}
