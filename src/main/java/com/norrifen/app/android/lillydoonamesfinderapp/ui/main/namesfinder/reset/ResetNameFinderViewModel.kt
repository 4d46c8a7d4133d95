package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset

import com.belretec.messenger.support.Fo0
import com.belretec.messenger.support.IM
import com.belretec.messenger.support.Q6
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.fI1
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
        b.c(IM(true))

        val response = contentRepository.a.resetNameFinder()

        b.c(IM(false))

        if (response.a.isSuccessful()) null else fI1.g(response)
    } catch (throwable: Throwable) {
        // The loading flag is cleared here too, so a thrown error does not leave it set.
        b.c(IM(false))

        Fo0(throwable).b as Q6
    }
}
