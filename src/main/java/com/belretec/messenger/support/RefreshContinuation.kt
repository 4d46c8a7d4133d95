/*
 * Suspending helper that asks the view model's auth component to connect, passing false.
 */
package com.belretec.messenger.support

suspend fun refreshConnection(viewModel: FrontPageViewModel) {
    viewModel.authComponent.connect(false)
}
