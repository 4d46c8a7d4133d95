/*
 * Suspending block that collects the fragment view model's itemState, handing every emitted value
 * to a ViewModelCallback bound to the fragment.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

class ContentWallCollector(private val fragment: ContentWallFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel()
        val viewModelCallback = ViewModelCallback(fragment, 2)
        viewModel.itemState.collect(viewModelCallback)
    }
}
