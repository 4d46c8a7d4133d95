package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter

import androidx.lifecycle.MutableLiveData as tu0
import com.belretec.messenger.support.BaseViewModel as Xe
import com.belretec.messenger.support.NotificationRepository as Xw

/**
 * Exposes two state holders and declares no methods of its own.
 */
class BetaFeedbackViewModel(
    val contentRepository: Xw
) : Xe() {

    val feedbackText = tu0<Any>()

    val sendStatus = tu0<Any>()
}
