/*
 * Asks the server, through the repository's api, to reset the name finder, raising the inherited
 * loadingState flag around the call and returning null or an ErrorMessage.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset

import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResetNameFinderViewModel @Inject constructor(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Returns null on success, or an ErrorMessage built from the failed response or the thrown error.
     */
    suspend fun resetNameFinderState(): ErrorMessage? = try {
        loadingState.updateValue(Event(true))

        val response = contentRepository.api.resetNameFinder()

        loadingState.updateValue(Event(false))

        // An unsuccessful status arrives as a response, not an exception, so it is mapped here.
        if (response.isSuccessful) null else ErrorMapper.getErrorMessage(response)
    } catch (throwable: Throwable) {
        // Cleared again here so a thrown call does not leave the flag raised.
        loadingState.updateValue(Event(false))

        ErrorMapper.fromThrowable(throwable)
    }
}
