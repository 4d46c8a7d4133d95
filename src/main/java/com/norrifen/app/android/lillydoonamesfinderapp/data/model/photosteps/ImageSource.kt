/*
 * Tells whether a photo was taken with the camera or picked from the gallery.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps

import java.io.Serializable

enum class ImageSource: Serializable {
    CAMERA,
    GALLERY,
}
