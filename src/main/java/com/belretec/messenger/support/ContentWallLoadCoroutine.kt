/*
 * Suspends for two seconds, then hands the view model, wrapped in NessusPluginDatabase and
 * StatementEntity, to concurrentRetry with the default retry policy.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.contentwall.ContentWallViewModel
import kotlinx.coroutines.delay

/**
 * Waits two seconds, then runs the content wall loaders.
 */
internal suspend fun loadContentWall(viewModel: ContentWallViewModel) {
    delay(2_000)

    concurrentRetry(
        action = NessusPluginDatabase(viewModel, null),
        fallback = StatementEntity(viewModel, null),
        retryPolicy = RetryPolicy.DEFAULT
    )
}
