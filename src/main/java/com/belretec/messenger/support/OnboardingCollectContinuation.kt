package com.belretec.messenger.support

internal suspend fun PhotoStepsAlbumFragment.collectOnboarding() {
    // Events are handled one at a time; the next waits until handleOnboardingEvents returns.
    albumViewModel.events.collect {
        handleOnboardingEvents(it)
    }
}
