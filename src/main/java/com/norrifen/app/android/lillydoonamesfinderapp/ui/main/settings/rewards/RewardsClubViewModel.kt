/*
 * Holds a busy flag and an optional error text as mutable states; uiState turns busy into LiveData
 * and wraps each value in a OneShot, so the fragment handles each value once.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.rewards

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class RewardsClubViewModel(contentRepository: NotificationRepository) : BaseViewModel() {

    val busy = MutableStates.create(false)
    val error = MutableStates.create<String?>(null)

    /** The busy flag as RewardsClubFragment observes it: each value once. */
    val uiState = busy.asLiveData().map { OneShot(it) }

}
