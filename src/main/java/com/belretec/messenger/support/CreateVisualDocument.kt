package com.belretec.messenger.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.PhotoStepsNewAlbumActivity

/**
 * Written with the one case that is called, kind 3 (PhotoStepsAlbumsFragment's album launcher): opens
 * the new-album screen (PhotoStepsNewAlbumActivity); its result is the album made or joined, kept
 * under "album" as the album screen's results are, or null when the screen closed without one.
 */
class CreateVisualDocument(val kind: Int) : ActivityResultContract<Unit, PhotoStepsAlbum?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, PhotoStepsNewAlbumActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): PhotoStepsAlbum? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("album", PhotoStepsAlbum::class.java)
        } else {
            intent.getSerializableExtra("album") as? PhotoStepsAlbum
        }
    }
}
