/*
 * Carries splash state between SplashActivity and the user request; the activity both posts into
 * these holders and observes them.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.splash

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

// Holds the repository and the navigation and error events observed by SplashActivity.
@HiltViewModel
class SplashViewModel @Inject constructor(val contentRepository: NotificationRepository) : BaseViewModel() {

    /**
     * Posted once the user request finishes.
     */
    val navigationEvent = MutableLoadingState<SplashActivity.Destination>()
    val errorEvent = MutableLoadingState<String>()
}
