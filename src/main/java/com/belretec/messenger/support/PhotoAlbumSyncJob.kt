/*
 * Brings the stored files of the current photo album in line with a list of images while a spinner
 * shows. Files matching no image key are deleted, then each image with a url is downloaded on the
 * IO dispatcher in turn, after which the spinner stops and onDone runs.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun PhotoAlbumSyncJob(
    fragment: PhotoStepsAlbumFragment,
    showProgress: Boolean,
    images: List<PhotoStepsImage>,
    onDone: () -> Unit,
) {
    (fragment.binding.secondView as NorrifenProgress).setSpinning(showProgress)

    // Remove stored files of the album whose key is no longer among the images
    fragment.context?.let { ctx ->
        val currentAlbum =
            fragment.albumViewModel.albumState.value as PhotoStepsAlbum?
                ?: return@let
        val albumId = currentAlbum.id ?: return@let
        val freshSet = images.mapNotNull { img -> img.key }

        val baseDir = File(ctx.filesDir, "photo-step-albums").apply { if (!exists()) mkdirs() }
        val albumDir = File(baseDir, albumId).apply { if (!exists()) mkdirs() }

        // Only files named after an image key survive, so keys a and b keep files a and b and
        // delete file c.
        albumDir.listFiles()?.forEach { f ->
            if (!freshSet.contains(f.name)) f.delete()
        }
    }

    images.forEach { img ->
        img.url?.let { url ->
            fragment.context?.let { ctx2 ->
                val currentAlbum =
                    fragment.albumViewModel.albumState.value as PhotoStepsAlbum?
                val albumId = currentAlbum?.id.orEmpty()
                withContext(
                    Dispatchers.IO) {
                    // Each withContext call is awaited, so downloads run one at a time.
                    PhotoDownloader(
                        ctx2,
                        albumId,
                        img.key.orEmpty(),
                        url, null
                    ).invokeSuspend(Unit)
                }
            }
        }
    }

    (fragment.binding.secondView as NorrifenProgress).setSpinning(false)
    onDone.invoke()
}
