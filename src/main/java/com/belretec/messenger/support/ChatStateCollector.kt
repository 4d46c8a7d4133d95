/*
 * Emits LoadingState into articlesState, then the fetchCategories result, in that order.
 */
package com.belretec.messenger.support

internal class ChatStateCollector(private val viewModel: HelpCenterViewModel) {

    suspend operator fun invoke(
    ) {
        viewModel.articlesState.emit(LoadingState)
        viewModel.articlesState.emit(viewModel.fetchCategories())
    }
}
