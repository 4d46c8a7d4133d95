/*
 * Forwards each loading flag to onIdeaLoading until the collecting coroutine is cancelled.
 */
package com.belretec.messenger.support

suspend fun InnovationClubNewIdeaFragment.collectIdeaLoading() {
    viewModel.isLoading.collect { isLoading -> onIdeaLoading(isLoading) }
}
