/*
 * Suspending helper that dispatches StartEvent to the view model's component.
 */
package com.belretec.messenger.support

suspend fun startPresenter(source: BrandingViewModel) {
    source.component.dispatch(StartEvent)
}
