/*
 * Declares editState, saveState and navigationEvents for a profile preview and has no methods, so
 * other code posts to and reads them.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.edit.preview

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class BBProfilePreviewViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val editState = MutableLoadingState<Boolean>()
    val saveState = MutableLoadingState<Any?>()

    /**
     * Has no replay and no buffer, so an emitted Int reaches only collectors that are active at
     * that moment.
     */
    val navigationEvents = MutableSharedFlow<Int>()

}
