/*
 * Hosts the photo-steps video editor. On creation it loads the OpenCV native library, then shows
 * the video fragment with the album and image array taken from the launching intent. If loading
 * fails, it shows a dialog that cannot be dismissed and whose button finishes the activity. While
 * it is alive, the activity registers itself in Globals.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.videocreator

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.Globals
import com.belretec.messenger.support.KeyValuePair
import com.belretec.messenger.support.PostponeLazy as LazyFactory
import com.belretec.messenger.support.PhotoStepsVideoFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage

class PhotoStepsVideoEditorActivity : BaseNavigationActivity() {

  private val tabs = ArrayList<KeyValuePair<String, Fragment>>()

  init {
    LazyFactory.create { layoutInflater }
    // Makes the running editor reachable from shared code.
    Globals.videoEditorActivity = this
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    try {
      // A failure here only queues the dialog, and the layout and fragment below are still set up.
      System.loadLibrary("opencv_java4")
    } catch (e: Throwable) {
      AlertDialog.Builder(this)
        .setTitle(getString(R.string.app_name))
        .setMessage("Failed to initialize")
        .setIcon(android.R.drawable.stat_notify_error)
        .setCancelable(false)
        .setPositiveButton("OK") { _, _ -> finish() }
        .create()
        .show()
    }

    setContentView(R.layout.photo_steps__video_editor_activity)

    val fragment = PhotoStepsVideoFragment()

    replaceFragmentWithAnimation(fragment)
  }

  override fun onDestroy() {
    // This is an identity check, so a newer editor that registered itself meanwhile is not
    // cleared.
    if (Globals.videoEditorActivity === this) {
      Globals.videoEditorActivity = null
    }
    super.onDestroy()
  }

  private fun replaceFragmentWithAnimation(fragment: Fragment) {
    // The fragment added by the previous call, which this commit takes off screen.
    val currentFragment = tabs.lastOrNull()?.value

    fragment.arguments = Bundle().apply {

      putSerializable(
        "album",
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // From API 33 the typed overload is used, and older versions fall back to the untyped
          // one.
          intent.getSerializableExtra("album", PhotoStepsAlbum::class.java)
        } else {
          intent.getSerializableExtra("album")
        }
      )

      putSerializable(
        "ALBUM_IMAGES_LIST",
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getSerializableExtra("ALBUM_IMAGES_LIST", Array<PhotoStepsImage>::class.java)
        } else {
          intent.getSerializableExtra("ALBUM_IMAGES_LIST")
        }
      )
    }

    tabs.add(KeyValuePair("TimeLapse", fragment))

    // Removing and adding happen in one transaction, so the old and new fragments are never shown
    // together.
    supportFragmentManager.commit {
      currentFragment?.let { remove(it) }
      add(R.id.app_fragment, fragment)
    }

    // Each call adds one entry, so Up appears from the second fragment on.
    supportActionBar?.setDisplayHomeAsUpEnabled(tabs.size > 1)
    supportActionBar?.show()
  }

  companion object {
    const val DEFAULT_TAB_INDEX = 0
  }

}
