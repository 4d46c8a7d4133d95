package com.norrifen.app.android.lillydoonamesfinderapp.ui.login

import com.belretec.knowledgebase.model.ApiError
import com.belretec.messenger.support.LoginRepository as AuthRepository
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorParser
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ThrowableWrapper
import kotlinx.coroutines.flow.MutableSharedFlow as createSharedFlowWithDefaults

class DeleteUserAccountViewModel(
    private val authRepository: AuthRepository,
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val navigationEvents = createSharedFlowWithDefaults<Any>()
    val errorEvents = createSharedFlowWithDefaults<ApiError>()

    val resultEvents = createSharedFlowWithDefaults<Event<Any>>()
    val successEvents = createSharedFlowWithDefaults<Unit>()

    /**
     * Shows loading, then routes the result: a successful HTTP response emits on successEvents,
     * and any other response is parsed into errorEvents.
     */
    suspend fun deleteAccount() {
        loadingState.value = Event(true)
        try {
            val response = contentRepository.api.initiateUserAccountDeletion()
            loadingState.value = Event(false)
            if (response.raw().isSuccessful) {
                successEvents.emit(Unit)
            } else {
                errorEvents.emit(ErrorParser.parseError(response))
            }
        } catch (throwable: Throwable) {
            // Exceptions from the call are converted into an ApiError through ThrowableWrapper and
            // reported on the same errorEvents flow.
            errorEvents.emit(ThrowableWrapper(throwable).error as ApiError)
        }
    }
}
