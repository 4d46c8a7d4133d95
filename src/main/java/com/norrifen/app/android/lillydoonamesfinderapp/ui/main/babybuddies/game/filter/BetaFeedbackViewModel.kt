package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter

import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.tu0

/**
 * Exposes two state holders and declares no methods of its own.
 */
class BetaFeedbackViewModel(
    val contentRepository: Xw
) : Xe() {

    val feedbackText = tu0<Any>()

    val sendStatus = tu0<Any>()
}
