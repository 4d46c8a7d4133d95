package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum

import android.os.Bundle
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.CreateNewAlbumFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the new-album screen's host that the albums list's launcher
// (CreateVisualDocument(3)) opens; it shows CreateNewAlbumFragment, which hands the album made back
// under "album". A navigation activity, so that the screen's view model comes from the graph and its
// legal-text links can open their modular screens.
class PhotoStepsNewAlbumActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setFragmentContainer(findViewById(R.id.fragment_container))
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CreateNewAlbumFragment())
                .commitNow()
        }
    }
}
