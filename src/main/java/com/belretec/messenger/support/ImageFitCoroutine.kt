package com.belretec.messenger.support

import android.graphics.Matrix
import kotlinx.coroutines.delay

/**
 * Scales the bitmap so that it fills the image view and centres it.
 */
suspend fun fitImage(fragment: ZoomImageHelper) {
    // Width and height are read only after this wait. A view that has not been laid out reports 0,
    // which would make the scale 0.
    delay(200)

    // Fill the given imageView with the image
    val imageView = fragment.binding.thankYouLabel

    // With no bitmap, nothing changes.
    fragment.bitmap?.let { bmp ->
        fragment.scale = imageView.width / bmp.width.toFloat()

        // If the scaled image is below the frame height, scale to the frame height
        if (fragment.scale * bmp.height < imageView.height) {
            fragment.scale = imageView.height / bmp.height.toFloat()
        }

        val matrix = Matrix()
        // Starts from the view's current matrix, so the scale and shift are added to it.
        matrix.set(imageView.matrix)
        matrix.postScale(fragment.scale, fragment.scale)

        var translationX = 0f
        var translationY = 0f

        // Centre the image along every axis on which it overflows the view
        if (fragment.scale * bmp.width > imageView.width) {
            // Example: 1200 scaled wide in a 1000 wide view shifts left by 100.
            translationX -= ((fragment.scale * bmp.width) - imageView.width) / 2
        }

        if (fragment.scale * bmp.height > imageView.height) {
            translationY -= ((fragment.scale * bmp.height) - imageView.height) / 2
        }

        matrix.postTranslate(translationX, translationY)

        imageView.imageMatrix = matrix
        fragment.matrix.set(matrix)
    }
}
