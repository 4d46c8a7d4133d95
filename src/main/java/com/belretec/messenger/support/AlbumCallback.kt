package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum

// Written (missing from the tree): the new-album screen's callbacks, by kind. 0: the form's state
// (whether it may be sent) enables the create button; 1: the album made goes back to the screen that
// opened this one (under "album", as CreateVisualDocument reads it) and the screen closes; 2: the
// name typed goes to the view model.
class AlbumCallback(val fragment: CreateNewAlbumFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (fragment.binding.btnCreateAlbum as Button).isEnabled = value == true
            1 -> {
                val activity = fragment.requireActivity()
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("album", value as PhotoStepsAlbum))
                activity.finish()
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.albumName = value as String
                viewModel.onInputChanged()
            }
        }
    }
}
