/*
 * Waits 500 ms without blocking the coroutine's thread, then has the activity open the default
 * back camera.
 */
package com.belretec.messenger.support

import androidx.camera.core.CameraSelector
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.camera.PhotoStepsCustomCameraActivity
import kotlinx.coroutines.delay

suspend fun openBackCamera(activity: PhotoStepsCustomCameraActivity) {
    delay(500L)
    activity.openCamera(CameraSelector.DEFAULT_BACK_CAMERA)
}
