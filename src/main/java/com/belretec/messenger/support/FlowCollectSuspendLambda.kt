package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

/**
 * This only builds the block; the caller chooses the scope that runs and cancels it.
 */
internal fun DetectModuleUseCaseFragment.collectUiStateBlock(): suspend CoroutineScope.() -> Unit = {
    // Collecting never returns normally; the coroutine ends only by cancellation
    viewModel.uiState.collect(FragmentFlowCollector(13, this@collectUiStateBlock))
}
