/*
 * Emits one Unit on the view model's navigationEvents, suspending while emit runs.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel

suspend fun FamilyGameViewModel.emitNavigationEvent() {
    navigationEvents.emit(Unit)
}
