package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.likes

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.CoroutineLauncher
import com.belretec.messenger.support.FamilyLikesFetchCoroutine
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ScopeUtils2
import com.belretec.messenger.support.StateFlowFactory

class FamilyLikesViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Starts as null before any likes have been set.
     */
    val likes = StateFlowFactory.create<Any?>(null)

    fun loadLikes() {
        // Each call launches another fetch; earlier fetches are not cancelled here.
        CoroutineLauncher.launch(ScopeUtils2.scopeOf(this), block = FamilyLikesFetchCoroutine(this, null))
    }

}
