package com.belretec.messenger.support

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.ImageSource
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge

/*
 * Written for PhotoStepsAlbumFragment (missing from the tree): the collectors it launches, each
 * the case of PhotoStepsHandler (a FlowCollector that can't compile yet) it stands for.
 */

/** PhotoStepsHandler's case 4 (observePhotoSteps): the album's photos into the list, after its first cell. */
fun AlbumPhotosCollector(fragment: PhotoStepsAlbumFragment): suspend CoroutineScope.() -> Unit = {
    fragment.albumViewModel.photosState.collect { value ->
        val images = (value as? List<*>)?.filterIsInstance<PhotoStepsImage>()
        val items = mutableListOf<AlbumListItem>(AddPhotoItem)
        if (images.isNullOrEmpty()) {
            repeat(5) { items.add(DefaultInstance.INSTANCE) }
        } else {
            fragment.loadAlbumPhotos(images, false, null)
            images.forEach { items.add(PhotoStepItem(it)) }
        }
        ((fragment.binding.fourthView as RecyclerView).adapter as? AlbumPhotoAdapter)?.submitList(items)
        // The video needs two photos at least.
        (fragment.binding.firstView as ImageView).visibility = if ((images?.size ?: 0) > 1) View.VISIBLE else View.GONE
    }
}

/** The base's loading state on the progress. */
fun AlbumLoadingCollector(fragment: PhotoStepsAlbumFragment): suspend CoroutineScope.() -> Unit = {
    fragment.albumViewModel.loadingState.asFlow().collect { event ->
        event.getContentIfNotHandled()?.let { (fragment.binding.secondView as NorrifenProgress).setSpinning(it) }
    }
}

/** PhotoStepsHandler's case 3 (collectAlbumState): the album's name on the toolbar. */
fun AlbumErrorCollector(fragment: PhotoStepsAlbumFragment): suspend CoroutineScope.() -> Unit = {
    fragment.albumViewModel.albumState.collect { album ->
        if (album != null) (fragment.binding.fifthView as LilToolbar).setTitle(album.name ?: "")
    }
}

/** PhotoStepsHandler's case 2: an uploaded photo's source, tracked. */
fun AlbumUploadCollector(fragment: PhotoStepsAlbumFragment): suspend CoroutineScope.() -> Unit = {
    fragment.albumViewModel.navigationEvents.collect { source ->
        when (source) {
            ImageSource.CAMERA -> EventTracker.trackEvent("ps_album_did_add_picture_from_camera", "kymw6d", null)
            ImageSource.GALLERY -> EventTracker.trackEvent("ps_album_did_upload_picture", "4p1du8", null)
            else -> Unit
        }
    }
}

/**
 * PhotoStepsHandler's case 1: a step event of the album, or of the screen's shared view model (a
 * photo deleted in its details), reloads it.
 */
fun AlbumNavigationCollector(fragment: PhotoStepsAlbumFragment): suspend CoroutineScope.() -> Unit = {
    merge(fragment.albumViewModel.stepEvents, fragment.photoStepsViewModel.stepEvents).collect { fragment.albumViewModel.loadAlbum() }
}

/** Written: the deleted album's screen closes, back to the albums list. */
fun AlbumDeletedCollector(fragment: PhotoStepsAlbumFragment): suspend CoroutineScope.() -> Unit = {
    fragment.albumViewModel.albumDeleted.collect { fragment.findNavController().popBackStack() }
}
