package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine body that collects the fragment's view model state and hands each value to the fragment.
 */
internal fun collectSuspend(fragment: StateFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.uiState.collectLatest { fragment.render(it) }
}
