package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore.ContentWallExploreViewModel
import kotlinx.coroutines.CoroutineScope

class ContentWallExploreCollector(val anonymousClass: ContentWallExploreFragment) : suspend (CoroutineScope) -> Unit {

    // Collects the explore view model's pending data into a collector bound to the fragment.
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: ContentWallExploreViewModel = anonymousClass.getExploreViewModel()
        val handler = FragmentLambda(11, anonymousClass)
        // collect suspends the calling coroutine, so cancelling that coroutine ends collection of
        // pendingData.
        viewModel.pendingData.collect(LambdaCollector(handler, 5))
    }
}
