package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlin.coroutines.cancellation.CancellationException
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel

/**
 * The blocked id is published only after the call succeeds; any other throwable posts the generic
 * error and clears loading, while cancellation is passed on to the caller.
 */
internal suspend fun blockProfile(viewModel: ProfilePreviewViewModel, id: Int) {
    try {
        viewModel.contentRepository.api.blockProfile(id.toString())
        viewModel.isLoading.c(OneShot(false))
        viewModel.profileBlocked.c(OneShot(id))
        viewModel.isBlocked = true
    } catch (ce: CancellationException) {
        throw ce
    } catch (th: Throwable) {
        viewModel.errorMessage.c(OneShot(R.string.we_are_sorry))
        viewModel.isLoading.c(OneShot(false))
    }
}
