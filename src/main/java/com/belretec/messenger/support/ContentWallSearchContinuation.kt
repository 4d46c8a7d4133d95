/*
 * Suspends while collecting the repository's content flow from the view model, passing each
 * emission to a MapperFunction built with that view model.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectContentWallSearch(viewModel: ContentWallSearchViewModel) {
    val contentFlow = viewModel.contentWallRepository.observeContent()
    val listener = MapperFunction(10, viewModel)
    contentFlow.collect(listener)
}
