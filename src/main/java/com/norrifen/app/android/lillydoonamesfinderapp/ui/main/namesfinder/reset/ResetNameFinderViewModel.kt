package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset

import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.Event as IM
import com.belretec.messenger.support.ErrorMessage as Q6
import com.belretec.messenger.support.BaseViewModel as Xe
import com.belretec.messenger.support.NotificationRepository as Xw
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResetNameFinderViewModel @Inject constructor(
    private val contentRepository: Xw
) : Xe() {

    /**
     * Returns null on success, or a Q6 built from the failed response or the thrown error.
     */
    suspend fun resetNameFinderState(): Q6? = try {
        loadingState.updateValue(IM(true))

        val response = contentRepository.api.resetNameFinder()

        loadingState.updateValue(IM(false))

        if (response.isSuccessful) null else ErrorMapper.getErrorMessage(response)
    } catch (throwable: Throwable) {
        // The loading flag is cleared here too, so a thrown error does not leave it set.
        loadingState.updateValue(IM(false))

        ErrorMapper.fromThrowable(throwable) as Q6
    }
}
