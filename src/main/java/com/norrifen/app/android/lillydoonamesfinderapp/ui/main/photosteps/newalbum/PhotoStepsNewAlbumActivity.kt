package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the new-album screen's host that the albums list's launcher
// (CreateVisualDocument(3)) opens; it hands the album made back under "album". It shows an empty
// container (activity_host) until its screen (CreateNewAlbumFragment) comes into the build.
class PhotoStepsNewAlbumActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
