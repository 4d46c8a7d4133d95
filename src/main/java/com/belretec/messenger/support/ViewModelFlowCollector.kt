package com.belretec.messenger.support

// Collecting a shared flow never completes normally.
internal suspend fun collectPhotoSteps(viewModel: PhotoStepsAlbumFragment): Nothing =
    viewModel.getAlbumViewModel().albumEvents.collect(PhotoStepsHandler(viewModel, 0))
