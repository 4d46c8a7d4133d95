package com.belretec.messenger.support

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.PhotoStepsNewAlbumActivity

/**
 * Written for MultiCallback's tab case (b: the new-album screen's tab labels) until MultiCallback
 * (a switch class of many screens' callbacks) compiles: 0 create album, 1 join album.
 */
class NewAlbumTabLabels(val activity: PhotoStepsNewAlbumActivity) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.setText(activity.getString(R.string.norrifen_app_photosteps_album_create_album))
            1 -> tab.setText(activity.getString(R.string.norrifen_app_photosteps_album_join_album))
        }
    }
}
