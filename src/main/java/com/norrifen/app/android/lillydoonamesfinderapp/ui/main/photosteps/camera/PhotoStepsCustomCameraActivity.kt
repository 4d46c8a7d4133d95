package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A plain stand-in for the album's camera host (missing from the tree; androidx.camera isn't served
 * here): it takes no photo and closes at once, answering "cancelled", so the album stays as it was.
 * It is opened with the album under "album" and the last photo under "LAST_IMAGE_ITEM".
 */
class PhotoStepsCustomCameraActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
