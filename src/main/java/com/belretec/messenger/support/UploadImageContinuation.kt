package com.belretec.messenger.support

import android.net.Uri

/**
 * Suspends while fetchTask fetches the given image URI.
 */
suspend fun TaskSource.uploadImage(imageUri: Uri) {
    this.fetchTask.fetch(imageUri)
}
