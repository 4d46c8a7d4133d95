/*
 * Collects photosState into a PhotoStepsHandler; since it returns Nothing, it ends only through an
 * exception or cancellation.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album.PhotoStepsAlbumViewModel

suspend fun PhotoStepsAlbumFragment.observePhotoSteps(): Nothing {
    val vm: PhotoStepsAlbumViewModel = albumViewModel
    vm.photosState.collect(PhotoStepsHandler(this, 4))
}
