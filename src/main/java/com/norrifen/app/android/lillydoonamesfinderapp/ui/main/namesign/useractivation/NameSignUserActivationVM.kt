/*
 * Reports to the server, through the repository's api, that an ad was shown, as a suspend call
 * whose failures are only printed.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.useractivation

import com.belretec.messenger.support.NotificationRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for the Name Sign User Activation screen.
 */
@HiltViewModel
class NameSignUserActivationVM @Inject constructor(
    private val contentRepository: NotificationRepository
) : ViewModel() {
    suspend fun logAdShown(adIndex: Int) {
        try {
            contentRepository.api.logAdShown(adIndex)
        } catch (e: Exception) {
            // Swallowing the exception keeps a failed log from reaching the caller.
            e.printStackTrace()
        }
    }
}
