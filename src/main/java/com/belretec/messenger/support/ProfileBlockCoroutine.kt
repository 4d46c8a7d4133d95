package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel

/**
 * The blocked id is published only after the call succeeds; any throwable, cancellation included,
 * posts the generic error and clears loading.
 */
internal suspend fun blockProfile(viewModel: ProfilePreviewViewModel, id: Int) {
    try {
        viewModel.contentRepository.api.blockProfile(id.toString())
        viewModel.isLoading.c(OneShot(false))
        viewModel.profileBlocked.c(OneShot(id))
        viewModel.isBlocked = true
    } catch (th: Throwable) {
        viewModel.errorMessage.c(OneShot(R.string.we_are_sorry))
        viewModel.isLoading.c(OneShot(false))
    }
}
