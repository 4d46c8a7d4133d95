package com.norrifen.app.android.lillydoonamesfinderapp.ui.login

import com.belretec.knowledgebase.model.ApiError
import com.belretec.messenger.support.LoginRepository as AuthRepository
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorParser
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ThrowableWrapper
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AuthService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class DeleteUserAccountViewModel(
    private val authRepository: AuthRepository,
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val navigationEvents = MutableSharedFlow<Any>()
    val errorEvents = MutableSharedFlow<ApiError>()

    val resultEvents = MutableSharedFlow<Event<Any>>()
    val successEvents = MutableSharedFlow<Unit>()

    // Written for DeleteAccountFragment's password form: the refusal of a wrong password,
    // and the form's flower, which gives way to the progress while a request runs.
    val passwordError = MutableSharedFlow<String?>()
    val showFlower = MutableStateFlow(true)

    /**
     * Checks [password] against the signed-in account (a login with its email and that password): true
     * when it is right. A refused one is emitted on passwordError with the server's message; a call
     * that fails throws.
     */
    suspend fun checkPassword(password: String): Boolean {
        loadingState.value = Event(true)
        showFlower.value = false
        val refusal = try {
            val email = withContext(Dispatchers.IO) { contentRepository.api.getCurrentUser().blockingGet() }.data?.email
            val response = (authRepository.apiServiceProvider.createAuthService(email, password) as AuthService).login()
            if (response.isSuccessful) null else ErrorParser.parseError(response).message
        } catch (throwable: Throwable) {
            loadingState.value = Event(false)
            showFlower.value = true
            throw throwable
        }
        if (refusal == null) return true
        loadingState.value = Event(false)
        showFlower.value = true
        passwordError.emit(refusal)
        return false
    }

    /**
     * Shows loading, then routes the result: a successful HTTP response emits on successEvents,
     * and any other response is parsed into errorEvents.
     */
    suspend fun deleteAccount() {
        loadingState.value = Event(true)
        try {
            val response = contentRepository.api.initiateUserAccountDeletion()
            loadingState.value = Event(false)
            showFlower.value = true
            if (response.raw().isSuccessful) {
                successEvents.emit(Unit)
            } else {
                errorEvents.emit(ErrorParser.parseError(response))
            }
        } catch (throwable: Throwable) {
            loadingState.value = Event(false)
            showFlower.value = true
            // Exceptions from the call are converted into an ApiError through ThrowableWrapper and
            // reported on the same errorEvents flow.
            errorEvents.emit(ThrowableWrapper(throwable).error as ApiError)
        }
    }
}
