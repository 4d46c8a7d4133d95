/*
 * Pushes one Unit into postponeEvents, suspending as long as emit does.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogViewModel

suspend fun PostponeSubscriptionDialogViewModel.emitPostponeEvent() {
    postponeEvents.emit(Unit)
}
