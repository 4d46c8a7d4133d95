/*
 * Feeds each value that albumUseCase.process hands back into holder state as screenState, through
 * updateStateImmediate.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadState(holder: NpsSurveyFragment) {
    val viewModel = holder.feedbackViewModel.value
    viewModel.albumUseCase.process { holder.updateStateImmediate { copy(screenState = it) } }
}
