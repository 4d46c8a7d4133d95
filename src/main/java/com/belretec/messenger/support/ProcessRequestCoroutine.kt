/*
 * Within repeatOnStarted, each requestUiComponents emission renders DeliveryUiState(true),
 * ignoring the emitted value.
 */
package com.belretec.messenger.support

suspend fun SubscriptionDetailsFragment.processRequest(binding: ConfigScreenBinding) = repeatOnStarted {
  viewModel.requestUiComponents.collect {
    renderFieldPair(DeliveryUiState(true))
  }
}
