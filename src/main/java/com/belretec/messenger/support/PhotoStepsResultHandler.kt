/*
 * Handles results for the photo-steps album screen. One class implements the activity-result,
 * fragment-result and refresh callbacks, and kind chooses the branch that onResult and
 * onFragmentResult run. refresh ignores kind. Every branch works through the fragment's album view
 * model, permission helpers or BaseNavigationActivity.startModularScreen. Menu choices and result
 * sources go through PhotoStepsSwitchMaps, which turns an enum ordinal into a case number. A null
 * enum becomes -1, which matches no branch, so nothing happens.
 */
package com.belretec.messenger.support

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.net.toFile
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.ImageSource
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album.PhotoStepsAlbumViewModel
import java.io.File

class PhotoStepsResultHandler(
    val fragment: PhotoStepsAlbumFragment,
    val kind: Int
) : ResultCallback<ActivityResult>, FragmentResultListener, Refreshable {
    /**
     * The spinner is switched off at once, so it does not follow the progress of the reload that
     * loadAlbum starts.
     */
    override fun refresh() {
        (fragment.binding.thirdView as SwipeRefreshLayout).isRefreshing = false
        fragment.getAlbumViewModel().loadAlbum()
    }
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            2 -> {
                // Result of the image picker menu: open the camera or request storage access.
                if (requestKey == PhotoStepsImagePickerMenuFragment::class.simpleName ?: "") {
                    // From API 33 the option is read through BundleExtras. Older versions read the
                    // serialized value directly under the menu's key.
                    val whichPicked = if (Build.VERSION.SDK_INT >= 33) BundleExtras.getImagePickerMenuData(bundle) as ImagePickerOption? else @Suppress("DEPRECATION") (bundle.getSerializable("PhotoStepsImagePickerMenuFragmentData") as ImagePickerOption)
                    when (whichPicked?.let { PhotoStepsSwitchMaps.imagePickerOption[it.ordinal] } ?: -1) {
                        1 -> fragment.handleCameraPermission()
                        // The storage permission request, with request code 2, is only made while
                        // the fragment is attached to an activity.
                        2 -> fragment.activity.let { activity -> if (activity != null) PermissionHelper.requestPermission(fragment, activity, 2) }
                    }
                }
            }
            else -> {
                // Result of the album menu: delete, reload the photos, or open one of the album screens.
                if (requestKey == PhotoStepsAlbumMenuFragment::class.simpleName ?: "") {
                    val whichPicked = if (Build.VERSION.SDK_INT >= 33) BundleExtras.getAlbumMenuData(bundle) as AlbumMenuData? else @Suppress("DEPRECATION") (bundle.getSerializable("PhotoStepsAlbumMenuFragmentData") as AlbumMenuData)
                    when (whichPicked?.let { PhotoStepsSwitchMaps.albumMenuData[it.ordinal] } ?: -1) {
                        2 -> {
                            // A null photo list becomes an empty list, so loadAlbumPhotos always
                            // receives a list.
                            val photos = fragment.getAlbumViewModel().photosState.value as List<*>? ?: emptyList<Any>()
                            fragment.loadAlbumPhotos(photos, true, PhotoStepsAction(fragment, 0))
                        }
                        // Cases 3 and 4 do nothing while albumState holds no album. Case 4 passes
                        // partnerConnectedResult to receive the screen's result, and case 3 passes
                        // no callback.
                        3 -> fragment.getAlbumViewModel().albumState.value?.let { album -> (fragment.requireActivity() as BaseNavigationActivity).startModularScreen(PhotoStepsAlbumPick(album), null) }
                        4 -> fragment.getAlbumViewModel().albumState.value?.let { album -> (fragment.requireActivity() as BaseNavigationActivity).startModularScreen(PhotoStepsAlbumItem(album), fragment.partnerConnectedResult) }
                        // The dialog is only shown while the fragment has a context. Its two
                        // actions are ClickAction(0) and PhotoStepsDeleteAction(fragment, 1).
                        1 -> {
                            // Asks for confirmation before deleting the album.
                            fragment.context?.let { ctx ->
                                DialogHelper.showConfirmDialog(
                                    ctx,
                                    fragment.getString(R.string.norrifen_app_photosteps_delete_alert_title),
                                    fragment.getString(R.string.norrifen_app_photosteps_delete_alert_message),
                                    fragment.getString(R.string.delete),
                                    fragment.getString(R.string.close),
                                    ClickAction(0),
                                    PhotoStepsDeleteAction(fragment, 1),
                                    R.drawable.delete_photo_steps_album
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    override fun onResult(result: ActivityResult) {
        // In the else branch, the url falls back to an empty string when the fragment has no
        // activity. The image is taken from the photos list through CollectionsUtil.elementOf, and
        // a null list gives a null image.
        when (kind) {
            0 -> {
                // Result of the image picker: on RESULT_OK uploads filesDir/imagePhotoSteps.jpg with the
                // picked ImageSource; on RESULT_CANCELED reopens the camera or requests storage access.
                val data = result.data
                if (result.resultCode == -1) {
                    // If the activity is null, the parent path is null and java.io.File uses the
                    // bare file name. Converting to a Uri and back with toFile gives the same
                    // File.
                    val output = Uri.fromFile(File(fragment.activity?.filesDir?.path, "imagePhotoSteps.jpg")).toFile()
                    val viewModel: PhotoStepsAlbumViewModel = fragment.getAlbumViewModel()
                    // The ImageSource comes from the result intent's extras and is null when the
                    // result has no intent.
                    val source = if (data != null) (if (Build.VERSION.SDK_INT >= 33) BundleExtras.getImageSourceFromIntent(data) as ImageSource? else @Suppress("DEPRECATION") (data.getSerializableExtra("ImageSource") as? ImageSource)) else null
                    // The upload runs in the view model's scope, not the fragment's.
                    CoroutineLauncher.launch(getViewModelScope(viewModel), null, null, UploadAlbumImageCoroutine(viewModel, output, source, null), 3)
                } else if (result.resultCode == 0) {
                    val source = if (data != null) (if (Build.VERSION.SDK_INT >= 33) BundleExtras.getImageSourceFromIntent(data) as ImageSource? else @Suppress("DEPRECATION") (data.getSerializableExtra("ImageSource") as? ImageSource)) else null
                    // On cancel, the source chooses the retry: the camera path or a storage
                    // permission request. No source does nothing.
                    when (source?.let { PhotoStepsSwitchMaps.imageSource[it.ordinal] } ?: -1) {
                        1 -> fragment.handleCameraPermission()
                        2 -> fragment.activity.let { activity -> if (activity != null) PermissionHelper.requestPermission(fragment, activity, 2) }
                    }
                }
            }
            1 -> {
                // On RESULT_OK, clears the current album and loads it again.
                if (result.resultCode == -1) {
                    // The album is set to null before loadAlbum, so observers see the cleared
                    // state before the reloaded one.
                    fragment.getAlbumViewModel().albumState.value = null
                    fragment.getAlbumViewModel().loadAlbum()
                }
            }
            else -> {
                // On RESULT_OK, opens the photo screen for a camera picture with the current album and
                // image; its result goes to croppingResult.
                if (result.resultCode == -1) {
                    (fragment.requireActivity() as BaseNavigationActivity).startModularScreen(PhotoStepsContent(isFromLib = true, url = fragment.activity?.let { PhotoStepsPhotoCardHolder.getImageUri(it).toString() } ?: "", album = (fragment.getAlbumViewModel().albumState.value as PhotoStepsAlbum?), image = (fragment.getAlbumViewModel().photosState.value as List<*>?)?.let { (CollectionsUtil.elementOf(it) as PhotoStepsImage?) }, imageSource = ImageSource.CAMERA), resultCallback = fragment.croppingResult)
                }
            }
        }
    }
}
