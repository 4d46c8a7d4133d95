package com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm

import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import androidx.lifecycle.ViewModel

// Written for the name-sign screens (not in the first commit; ServiceFactory creates it with the
// content repository). Only what its callers use: NameSectionsHandler fills the three name
// sections and clears loading; AppBroadcastReceiver switches the tab through tabEvent.
class NameSignViewModel(
    val contentRepository: NotificationRepository
) : ViewModel() {
    @JvmField val loading = MutableLoadingState<OneShot>()
    @JvmField val firstSection = MutableLoadingState<OneShot>()
    @JvmField val secondSection = MutableLoadingState<OneShot>()
    @JvmField val thirdSection = MutableLoadingState<OneShot>()
    val tabEvent = MutableLoadingState<OneShot>()
}
